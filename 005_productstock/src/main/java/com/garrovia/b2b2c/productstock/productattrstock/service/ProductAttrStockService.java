package com.garrovia.b2b2c.productstock.productattrstock.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.List;

/**
 * Service over the per-attribute stock rows of a product; every stock figure here comes from
 * product_attr_stock rows, and each product may own many such rows.
 */
public interface ProductAttrStockService extends BaseService<ProductAttrStockModel,ProductAttrStockQueryModel> {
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
     * 从商品动态属性库存中获取商品的总库存
     *
     * @param productUuid :商品uuid
     * @return
     */
    int getStockSumByProductUuid(String productUuid);

    /**
     * 获取商品的属性库存列表
     * @param productUuid
     * @return
     */
    List<ProductAttrStockModel> getProductAttrStockModelsByProductUuid(String productUuid);

    /**
     * 获取所有属性标识值得值
     * @param productUuid
     * @return
     */
    List<String> getAttrGroupValuesByProductUuid(String productUuid);
}
