package com.garrovia.b2b2c.promotion.coupondetails.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;

import java.util.List;

/**
 * 优惠券明细service接口
 */
public interface CouponDetailsService extends BaseService<CouponDetailsModel, CouponDetailsQueryModel> {

    /**
     * 根据用户ID获取优惠券数
     *
     * @param qm
     * @return
     */
    public int getCouponsCountByCustomerUuid(CouponDetailsQueryModel qm);


    /**
     * 查找客户优惠券明细
     *
     * @param customerUuid
     * @param couponId
     * @param state
     * @param nowPage
     * @param showPage
     * @return
     */
    public List<CouponDetailsModel> searchCouponDetails(String customerUuid, String couponId, String state, int nowPage, int showPage);

    /**
     * 获取客户优惠券数量
     *
     * @param customerUuid
     * @param couponId
     * @param state
     * @return
     */
    public int getCouponDetailsCount(String customerUuid, String couponId, String state);

    /**
     * 获取当前订单可以使用的优惠券
     *
     * @param customerUuid
     * @param storeUuid
     * @param orderMoney
     * @return
     */
    public List<CouponDetailsModel> getOrderSuitableCoupon(String customerUuid, String storeUuid, double orderMoney);

    /**
     * 获取领券记录
     *
     * @param customerUuid
     * @param storeUuid
     * @return
     */
    public List<Object[]> getCustomerCoupon(String customerUuid, String storeUuid);

    /**
     * 保存优惠券与用户自定义领取关系
     *
     * @param customerUuid
     * @param storeUuid
     * @param couponTypeUuid
     * @param count
     */
    public void saveCustomerCouponRel(String customerUuid, String storeUuid, String couponTypeUuid, int count);

    /**
     * 取消使用优惠券
     *
     * @param uuid
     */
    public void toCancelState(String uuid);
}
