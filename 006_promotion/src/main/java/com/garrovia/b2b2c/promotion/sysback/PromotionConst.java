/*
 * Holds two audit keys, for store attendance and store promotion, each paired with "1" for yes and
 * "0" for no.
 */
package com.garrovia.b2b2c.promotion.sysback;

public class PromotionConst {
    //店铺参与活动
    public static final String STORE_ATTEND_AUDIT = "store.attend.audit";
    public static final String STORE_ATTEND_AUDIT_YES = "1";//是
    public static final String STORE_ATTEND_AUDIT_NO = "0";//否

    //店铺促销活动
    public static final String STORE_PROMOTION_AUDIT = "store.promotion.audit";
    public static final String STORE_PROMOTION_AUDIT_YES = "1";//是
    public static final String STORE_PROMOTION_AUDIT_NO = "0";//否
}
