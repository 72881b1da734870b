/*
 * Declares a single query for coupon types that can still be exchanged for points.
 */
package com.garrovia.b2b2c.promotion.coupontype.service;

import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;

import java.util.List;

public interface CouponTypeInteractive {
	
	/**
	 * 获取已生成券码、仍有发行量且未过期的积分兑换类优惠券类型
	 */
	public List<CouponTypeModel> getCanUseCouponTypeList();

}
