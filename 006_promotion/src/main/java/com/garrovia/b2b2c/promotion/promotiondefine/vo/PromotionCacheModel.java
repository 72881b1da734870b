/*
 * Bundles one promotion definition with its store-attendance record, detail rows, customer scope,
 * product strings and parameter rows into one Serializable object, so the whole set can be stored
 * or passed as a single value. The constructor fills every field with an empty object or an empty
 * list. A fresh instance therefore returns no nulls from its getters until a setter is given null.
 * Setters keep the given references and getters hand out the stored lists themselves, so a caller
 * that adds to a returned list changes this object.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.vo;

import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionCacheModel implements Serializable {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private PromotionDefineModel promotionDefineModel;                // 活动定义
    private PromotionStoreAttendModel promotionStoreAttendModel;    // 参与活动的商品
    private List<PromotionDefineDetailModel> promotionDefineDetailModel;
    private PromotionCustomerModel promotionCustomerModel;            // 活动参与对象
    private List<String> products;
    private List<PromotionDeDeParamModel> promotionDeDeParams;    // 活动参数

    public PromotionCacheModel() {
        // The default definition is the PromotionDefineQueryModel subclass, so a caller may
        // downcast getPromotionDefineModel() on a fresh instance; once a plain
        // PromotionDefineModel has been set, that cast fails.
        promotionDefineModel = new PromotionDefineQueryModel();

        promotionStoreAttendModel = new PromotionStoreAttendModel();

        promotionDefineDetailModel = new ArrayList<PromotionDefineDetailModel>();

        promotionCustomerModel = new PromotionCustomerModel();

        products = new ArrayList<String>();

        // Parameters start as an empty list like the other lists, so callers can iterate without a
        // null check.
        promotionDeDeParams = new ArrayList<PromotionDeDeParamModel>();
    }

    /**
     * @return the promotionDefineModel
     */
    public PromotionDefineModel getPromotionDefineModel() {
        return promotionDefineModel;
    }

    /**
     * @param promotionDefineModel the promotionDefineModel to set
     */
    public void setPromotionDefineModel(PromotionDefineModel promotionDefineModel) {
        this.promotionDefineModel = promotionDefineModel;
    }

    /**
     * @return the promotionStoreAttendModel
     */
    public PromotionStoreAttendModel getPromotionStoreAttendModel() {
        return promotionStoreAttendModel;
    }

    /**
     * @param promotionStoreAttendModel the promotionStoreAttendModel to set
     */
    public void setPromotionStoreAttendModel(
            PromotionStoreAttendModel promotionStoreAttendModel) {
        this.promotionStoreAttendModel = promotionStoreAttendModel;
    }

    /**
     * @return the promotionDefineDetailModel
     */
    public List<PromotionDefineDetailModel> getPromotionDefineDetailModel() {
        return promotionDefineDetailModel;
    }

    /**
     * @param promotionDefineDetailModel the promotionDefineDetailModel to set
     */
    public void setPromotionDefineDetailModel(
            List<PromotionDefineDetailModel> promotionDefineDetailModel) {
        this.promotionDefineDetailModel = promotionDefineDetailModel;
    }

    /**
     * @return the promotionCustomerModel
     */
    public PromotionCustomerModel getPromotionCustomerModel() {
        return promotionCustomerModel;
    }

    /**
     * @param promotionCustomerModel the promotionCustomerModel to set
     */
    public void setPromotionCustomerModel(PromotionCustomerModel promotionCustomerModel) {
        this.promotionCustomerModel = promotionCustomerModel;
    }

    /**
     * @return the products
     */
    public List<String> getProducts() {
        return products;
    }

    /**
     * @param products the products to set
     */
    public void setProducts(List<String> products) {
        this.products = products;
    }

    public List<PromotionDeDeParamModel> getPromotionDeDeParams() {
        return promotionDeDeParams;
    }

    public void setPromotionDeDeParams(List<PromotionDeDeParamModel> promotionDeDeParams) {
        this.promotionDeDeParams = promotionDeDeParams;
    }
}
