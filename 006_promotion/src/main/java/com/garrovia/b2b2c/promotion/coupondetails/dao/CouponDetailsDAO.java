/*
 * Declares the coupon detail data access contract on top of the generic BaseDAO. It covers paged
 * lookups of a customer's coupons by state or coupon number, counts, coupons usable for an order
 * amount and per-type counts. CouponDetailsH4Impl answers these with HQL, and
 * CouponDetailsCacheImpl serves several of them from a memcached list.
 */
package com.garrovia.b2b2c.promotion.coupondetails.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;

import java.util.List;

public interface CouponDetailsDAO extends BaseDAO<CouponDetailsModel, CouponDetailsQueryModel> {

    /**
     *
     * <p>Discription:[获取客户可用优惠券的数量]</p>
     * @param qm
     * @return
     */
    int getCouponsCountByCustomerUuid(CouponDetailsQueryModel qm);

    List<CouponDetailsModel> searchCouponDetails(String customerUuid, String couponId,
                                                 String state, int nowPage, int showPage);

    /**
     * Returns only uuids, so callers can load each record through a cache, as
     * CouponDetailsCacheImpl.searchCouponDetails does.
     */
    List<String> searchCouponDetailUuids(String customerUuid, String couponId,
                                         String state, int nowPage, int showPage);

    int getCouponDetailsCount(String customerUuid, String couponId, String state);

    /***
     * <p>Discription:[查询适合订单金额的优惠券]</p>
     * @param customerUuid
     * @param storeUuid
     * @param orderMoney
     * @return
     */
    List<CouponDetailsModel> getOrderSuitableCoupon(String customerUuid,
                                                    String storeUuid, double orderMoney);

    List<String> getOrderSuitableCouponUuids(String customerUuid,
                                             String storeUuid, double orderMoney);

    /**
     * Each row is a two-element array of coupon type uuid and count.
     */
    List<Object[]> getCustomerCoupon(String customerUuid, String storeUuid);

}
