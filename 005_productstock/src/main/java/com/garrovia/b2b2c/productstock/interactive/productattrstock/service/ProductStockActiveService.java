/*
 * Read-only lookup of one product's stock, and of its stock version, by product uuid and attribute
 * group value.
 */
package com.garrovia.b2b2c.productstock.interactive.productattrstock.service;

public interface ProductStockActiveService {
    /**
     * 根据商品uuid，和属性group value 获取库存
     */
    int getStockByProductUuidAndAttrUuid(String productUuid,String attrGroupValue);

    /**
     * 根据商品uuid，和属性group value 获取库存版本
     */
    String getStockVersionByProductUuidAndAttrUuid(String productUuid,String attrGroupValue);

}
