/*
 * Extends the promotion definition with extra string fields, with plain getters and setters:
 * product number and name, two price fields, an id string, coupon type name, audit result, and
 * second end-time fields. Every added field starts as "" except promotionAttendType.
 * PromotionCacheModel uses an instance of this class as its default definition.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.vo;

public class PromotionDefineQueryModel extends PromotionDefineModel {

    /**
     * No initializer, unlike the other added fields, so it is null until set and needs a null
     * check.
     */
    private String promotionAttendType;
    private String productNo = "";
    private String productName = "";
    private String shopPrice = "";
    /**
     * A second price string kept beside shopPrice; both are plain strings with no numeric check
     * here.
     */
    private String shopPrice1 = "";
    private String ids = "";
    private String couponTypeName = "";
    private String auditResult = "";
    private String endTime2 = "";
    private String attendEndTime2 = "";


    public String getPromotionAttendType() {
        return promotionAttendType;
    }

    public void setPromotionAttendType(String promotionAttendType) {
        this.promotionAttendType = promotionAttendType;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getShopPrice1() {
        return shopPrice1;
    }

    public void setShopPrice1(String shopPrice1) {
        this.shopPrice1 = shopPrice1;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }


    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }


    public String getEndTime2() {
        return endTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }


    public String getAttendEndTime2() {
        return attendEndTime2;
    }

    public void setAttendEndTime2(String attendEndTime2) {
        this.attendEndTime2 = attendEndTime2;
    }
}
