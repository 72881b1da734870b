/*
 * Store-side service contract for out-of-warehouse records: the BaseService operations for
 * ProductOutOfWarehousModel plus one dedicated save method that takes the model to persist.
 */
package com.garrovia.b2b2c.productstock.storeback.service.productoutofwarehous;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;

public interface StoreProductOutOfWarehousService extends BaseService<ProductOutOfWarehousModel,ProductOutOfWarehousQueryModel> {

    /**
     * 保存商品出库信息
     * @param productOutOfWarehousModel
     */
    void saveProductOutOfWarehous(ProductOutOfWarehousModel productOutOfWarehousModel);

}
