/*
 * Holds the string names the promotion module uses for caching: the bean name of the memcached
 * client and one slash-separated region name per promotion entity. A cache-backed DAO passes its
 * region name to the memcached cache base class, as CouponDetailsCacheImpl does with
 * PROMOTION_COUPON_DETAIL.
 */
package com.garrovia.b2b2c.promotion.common;

public class PromotionCacheConstant {

    public final static String PROMOTION_NAME = "promotion";
    public final static String PROMOTION_MEM_CLIENT_NAME = "memCachedClient";

    /**
     * Also the prefix of the per-store, per-customer coupon list key, which is built by plain
     * concatenation with the store and customer uuids.
     */
    public final static String PROMOTION_COUPON_DETAIL = "promotion/coupondetail";
    public final static String PROMOTION_COUPON_TYPE = "promotion/coupontype";
    public final static String PROMOTION_USE_DEPARAM = "promotion/promotionusedeparam";
    public final static String PROMOTION_CUSTOMER = "promotion/promotioncustomer";
    public final static String PROMOTION_DE_DEPARAM = "promotion/promotiondedeparam";
    public final static String PROMOTION_DEFINE = "promotion/promotiondefine";
    public final static String PROMOTION_DEFINE_DETAIL = "promotion/promotiondefinedetail";
    public final static String PROMOTION_DEFINE_PARAM = "promotion/promotiondefineparam";
    public final static String PROMOTION_PRIVILEGE_DEFINE = "promotion/promotionprivilegedefine";
    public final static String PROMOTION_PRIVILEGE_ORDER = "promotion/promotionprivilegeorder";
    public final static String PROMOTION_PRIVILEGE_PRICE = "promotion/promotionstoreprice";
    public final static String PROMOTION_STORE_ATTEND = "promotion/promotionstoreattend";
    public final static String PROMOTION_STORE_ATTEND_DETAIL = "promotion/promotionstoreattenddetail";
    public final static String PROMOTION_STORE_PERIOD = "promotion/promotionstoreperiod";
    public final static String PROMOTION_USE_DEFINE = "promotion/promotionusedefine";
    public final static String PROMOTION_RED_PACKET_TYPE = "promotion/redpackettype";
    public final static String PROMOTION_RED_PACKET = "promotion/redpacket";

}
