/*
 * Coupon-detail query model that adds a type-name filter to the inherited fields; typeName starts
 * as an empty string, not null.
 */
package com.garrovia.b2b2c.promotion.coupondetails.vo;

/**
 * 优惠券明细查询条件：typeName 按优惠券类别名称模糊查询
 */
public class CouponDetailsQueryModel extends CouponDetailsModel {

    private String typeName = "";

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
