/*
 * Serializable value object that describes one applied promotion to other modules: its identity,
 * the gifted products and coupons, the amount after discount and the promotion types that were
 * applied. Every field starts non-null (empty strings, empty collections, zero). The getters
 * return the live collections, so callers can add to them in place. The setters replace a
 * collection wholesale and may install null.
 */
package com.garrovia.b2b2c.promotion.frontshow.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交给其他模块的一条促销活动：活动、赠品、优惠后的金额及所执行的优惠类型
 */
public class PromotionInteactiveModel implements Serializable {

    /**
     * A fixed version id keeps older serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Empty-string defaults let consumers concatenate or compare names and ids without null
     * checks.
     */
    private String promotionUuid = "";
    private String promotionName = "";
    /** 赠送商品的uuid */
    private List<String> productGiftIds = new ArrayList<String>();
    /** 赠送的优惠券：类别uuid -> 名称 */
    private Map<String, String> couponGifts = new HashMap<String, String>();
    /** 优惠后的金额（两位小数） */
    private double reduceMoney = 0;
    /** 执行了的优惠类型（PromotionDefineType 的值） */
    private List<String> promotionTypes = new ArrayList<String>();

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public List<String> getProductGiftIds() {
        return productGiftIds;
    }

    public void setProductGiftIds(List<String> productGiftIds) {
        this.productGiftIds = productGiftIds;
    }

    /**
     * Returns the map itself, not a copy. Keys are coupon-type uuids, so gifting the same type
     * twice leaves one entry holding the last name put.
     */
    public Map<String, String> getCouponGifts() {
        return couponGifts;
    }

    public void setCouponGifts(Map<String, String> couponGifts) {
        this.couponGifts = couponGifts;
    }

    public double getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(double reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public List<String> getPromotionTypes() {
        return promotionTypes;
    }

    public void setPromotionTypes(List<String> promotionTypes) {
        this.promotionTypes = promotionTypes;
    }
}
