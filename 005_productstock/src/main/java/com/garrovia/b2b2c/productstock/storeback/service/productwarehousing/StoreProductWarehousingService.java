/*
 * Declares the store-side inbound stock service: the generic CRUD service for warehousing records,
 * plus one extra operation that saves a single inbound record.
 */
package com.garrovia.b2b2c.productstock.storeback.service.productwarehousing;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;

public interface StoreProductWarehousingService extends BaseService<ProductWarehousingModel, ProductWarehousingQueryModel> {
    void saveProductWarehousing(ProductWarehousingModel productWarehousingModel);
}
