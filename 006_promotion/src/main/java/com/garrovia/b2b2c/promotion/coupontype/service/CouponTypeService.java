package com.garrovia.b2b2c.promotion.coupontype.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;

import java.util.List;

/**
 * CRUD plus coupon type searches and coupon generation.
 */
public interface CouponTypeService extends BaseService<CouponTypeModel, CouponTypeQueryModel>{
	
	/**
	 * 获取搜索优惠券
	 * @param qm
	 * @param start
	 * @param page
	 * @return
	 */
	public List<CouponTypeModel> searchCoupons(CouponTypeQueryModel qm, int start, int page);
	
	/**
	 * 获取搜索优惠券数量
	 * @param qm
	 * @return
	 */
	public int searchCouponsCount(CouponTypeQueryModel qm);
	
	/**
	 * 根据门店uuid获取优惠券
	 * @param qm
	 * @return
	 */
	public List<CouponTypeModel> getCouponsByStoreUuid(CouponTypeQueryModel qm);
	
	/**
	 * 获取可领取的优惠券类型
	 * 
	 * @return
	 */
	public List<CouponTypeModel> CanGetCouponType();
	
	/**
	 * 将优惠券可发行量减一
	 * 
	 * @param couponTypeModel
	 */
	public void reduceCouponCanIssuedNum(CouponTypeModel couponTypeModel);
	
	/**
	 * 按优惠券类型生成优惠券
	 * 
	 * @param ids 优惠券类型uuid列表
	 */
	public void createCoupon(List<String> ids);

}
