package com.garrovia.b2b2c.productstock.productattrstock.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.List;

/**
 * Hibernate queries over ProductAttrStockModel keyed by product uuid, sku uuid, sku number and
 * default flag.
 */
public interface ProductAttrStockDAO extends BaseDAO<ProductAttrStockModel, ProductAttrStockQueryModel> {


    /**
     * 获取库存根据商品uuid
     *
     * @param productUuid 商品uuid
     * @param attrUuid    sku uuid
     * @return 库存
     */
    int getStockByUuid(String productUuid, String attrUuid);

    /**
     * 根据商品uuid批量删除
     *
     * @param productUuids 商品uuid
     */
    void deletesByProductUuids(List<String> productUuids);

    /**
     * Returns null, not an empty list, when productUuid is empty.
     */
    List<ProductAttrStockModel> getProductAttrStockModelsByProductUuid(String productUuid);

    /**
     * 获取库存总数根据商品uuid
     *
     * @param productUuid 商品uuid
     * @return stock
     */
    int getStockSumByProductUuid(String productUuid);

    /**
     * 根据商品uuid和sku uuid获取库存模型
     */
    ProductAttrStockModel getByProductUuidAndSkuUuid(String productUuid, String attrGroupValue);

    /**
     * 根据商品uuid获到所有值
     */
    List<String> getGroupValueByProductUuid(String productUuid);

    /**
     * 根据商品uuid删除
     */
    void deleteByProductUuid(String productUuid);

    /**
     * 根据sku货号获取库存模型
     */
    ProductAttrStockModel getBySkuNo(String skuNo);

    /**
     * 获取所有Sku组，通过productUuid
     * @param productUuid 商品uuid
     * @return sku组
     */
    List<String> getAttrGroupValuesByProductUuid(String productUuid);

    /**
     * 获取默认规格的库存模型
     */
    ProductAttrStockModel getByDefault(String productUuid);
}
