/*
 * Coupon-type query model that carries two uuid lists on top of the inherited fields; unlike the
 * string filters of other query models, both lists start as null rather than empty.
 */
package com.garrovia.b2b2c.promotion.coupontype.vo;

import java.util.List;

/**
 * 优惠券类别查询条件：ids 为要排除的类别uuid，inIds 为限定的类别uuid
 */
public class CouponTypeQueryModel extends CouponTypeModel {

    private List<String> ids;

    private List<String> inIds;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getInIds() {
        return inIds;
    }

    public void setInIds(List<String> inIds) {
        this.inIds = inIds;
    }
}
