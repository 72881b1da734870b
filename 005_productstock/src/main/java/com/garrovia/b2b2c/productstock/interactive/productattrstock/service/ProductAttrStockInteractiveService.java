package com.garrovia.b2b2c.productstock.interactive.productattrstock.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.List;

public interface ProductAttrStockInteractiveService extends BaseService<ProductAttrStockModel, ProductAttrStockQueryModel> {

    /**
     * 获取库存根据商品uuid和sku uuid
     *
     * @param productUuid 商品uuid
     * @param attrUuid    sku uuid
     * @return 库存
     */
    int getStockByUuid(String productUuid, String attrUuid);

    /**
     * 根据商品uuid和sku uuid获取库存模型
     *
     * @param productUuid 商品uuid
     * @param attrUuid    sku uuid
     * @return 库存模型
     */
    ProductAttrStockModel getByProductUuidAndSkuUuid(String productUuid, String attrUuid);

    /**
     * 根据商品uuid批量删除
     *
     * @param productUuids  商品uuid
     */
    void deletesByProductUuids(List<String> productUuids);

    /**
     * 获取库存根据商品uuid
     *
     * @param productUuid 商品uuid
     * @return 库存总数
     */
    int getStockSumByProductUuid(String productUuid);

    /**
     * 根据商品uuid获取所有sku
     *
     * @param productUuid 商品uuid
     * @return sku组
     */
    List<ProductAttrStockModel> getProductAttrStockModelsByProductUuid(String productUuid);

    /**
     * Returns the attrGroupValue of every row for the product; null when productUuid is empty.
     */
    List<String> getGroupValueByProductUuid(String productUuid);

    /**
     * Removes rows with a bulk delete; a blank productUuid does nothing.
     */
    void deleteByProductUuid(String productUuid);

    /**
     * Returns null when skuNo is empty or no row matches.
     */
    ProductAttrStockModel getBySkuNo(String skuNo);

    /**
     * Returns the row whose specDefault is "1"; null when productUuid is empty or none matches.
     */
    ProductAttrStockModel getByDefault(String productUuid);
}
