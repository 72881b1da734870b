/*
 * Store-side service contract over the same ProductAttrStockModel entity as
 * ProductAttrStockService, adding typed lookups and writes on top of BaseService. It shares
 * getStockByUuid and deletesByProductUuids with that interface, and adds an update that takes a
 * whole model and a lookup by the record's own uuid rather than by product.
 */
package com.garrovia.b2b2c.productstock.storeback.service.productattrstock;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.List;

public interface StoreProductAttrStockService extends BaseService<ProductAttrStockModel,ProductAttrStockQueryModel> {
    /**
     * 通过商品uuid和属性名称查询出库存
     * @param productUuid
     * @param attrNo
     * @return
     */
    int getStockByUuid(String productUuid, String attrNo);

    /**
     * 将某一动态属性库存信息删除（通过商品id）
     *
     * @param productUuids
     */
    void deletesByProductUuids(List<String> productUuids);

    /**
     * 更新库存
     * @param productAttrStockModel
     */
    void updateProductAttrStockModel(ProductAttrStockModel productAttrStockModel);

    /**
     * 根据uuid获取属性库存对象
     * @param uuid
     * @return
     */
    ProductAttrStockModel getByUuid(String uuid);

}
