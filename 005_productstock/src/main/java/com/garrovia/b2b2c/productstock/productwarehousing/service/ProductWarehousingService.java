/*
 * Service contract for warehousing records; it declares no methods, so callers get only the
 * BaseService operations for these types.
 */
package com.garrovia.b2b2c.productstock.productwarehousing.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;

public interface ProductWarehousingService extends BaseService<ProductWarehousingModel,ProductWarehousingQueryModel> {

}
