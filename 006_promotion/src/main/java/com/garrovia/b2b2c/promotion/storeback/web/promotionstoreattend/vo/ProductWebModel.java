/*
 * Form model that pairs one product's interactive data with a stock count for the store's
 * promotion attendance pages.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;

public class ProductWebModel extends BaseWebModel {

    /**
     * 商品交互
     */
    private ProductInteractiveModel productInteractiveModel = new ProductInteractiveModel();

    /**
     * 商品库存
     */
    private int productStock;

    /**
     * The field starts as a fresh instance, so this getter returns non-null unless the setter was
     * given null.
     */
    public ProductInteractiveModel getProductInteractiveModel() {
        return productInteractiveModel;
    }

    public void setProductInteractiveModel(ProductInteractiveModel productInteractiveModel) {
        this.productInteractiveModel = productInteractiveModel;
    }

    /**
     * Plain int, so an unset stock reads as 0 rather than null.
     */
    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }
}
