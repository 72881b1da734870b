/*
 * Web model for coupon details that adds no members to BaseWebModel.
 */
package com.garrovia.b2b2c.promotion.sysback.web.coupondetails.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class CouponDetailsWebModel extends BaseWebModel{
/**优惠券明细网站model**/
}
