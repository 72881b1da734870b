/*
 * Holds one product's interactive model together with a stock count, as a single web-layer object.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotiondefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;

public class ProductWebModel extends BaseWebModel {

    /**
     * Starts as a new instance, so the getter never returns null unless the setter is given null.
     */
    private ProductInteractiveModel productInteractiveModel = new ProductInteractiveModel();

    /**
     * Defaults to 0 until it is set.
     */
    private int productStock;

    /** GET AND SET  **/
    public ProductInteractiveModel getProductInteractiveModel() {
        return productInteractiveModel;
    }

    public void setProductInteractiveModel(ProductInteractiveModel productInteractiveModel) {
        this.productInteractiveModel = productInteractiveModel;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }
}
