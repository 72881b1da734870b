package com.garrovia.b2b2c.promotion.coupontype.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;

import java.util.List;

/**
 * 优惠券类别模型数据处理接口
 */
public interface CouponTypeDAO extends BaseDAO<CouponTypeModel, CouponTypeQueryModel> {

    /**
     * 查找优惠券
     *
     * @param qm
     * @return
     */
    public List<CouponTypeModel> searchCoupons(CouponTypeQueryModel qm, int start, int page);

    /**
     * 带缓存的查询方式
     *
     * @param qm
     * @param start
     * @param page
     * @return
     */
    public List<String> searchCouponIds(CouponTypeQueryModel qm, int start, int page);

    /**
     * 查找优惠券的总数
     *
     * @param qm
     * @return
     */
    public int searchCouponsCount(CouponTypeQueryModel qm);

    /**
     * 获取指定店铺可供用户自定义领取的优惠券
     *
     * @param qm
     * @return
     */
    public List<CouponTypeModel> getCouponsByStoreUuid(CouponTypeQueryModel qm);

    /**
     * 通过店铺获取可领取的可用优惠券ID
     *
     * @param qm
     * @return
     */
    public List<String> getCouponUuidsByStoreUuid(CouponTypeQueryModel qm);

    /**
     * 查询当前可领取的优惠券
     *
     * @return
     */
    public List<CouponTypeModel> CanGetCouponType();

    /**
     * 查询当前可领取的优惠券ID
     * @return
     */
    public List<String> CanGetCouponTypeUuids();

    /**
     * 领取优惠券时，减少可用发放数量
     *
     * @param couponTypeModel
     */
    public void reduceCouponCanIssuedNum(CouponTypeModel couponTypeModel);

    /**
     * 获取可以使用的优惠券
     *
     * @return
     */
    public List<CouponTypeModel> getCanUseCouponTypeList();
}
