/*
 * Empty BaseWebModel subclass for coupon types that adds no fields or behavior.
 */
package com.garrovia.b2b2c.promotion.sysback.web.coupontype.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class CouponTypeWebModel extends BaseWebModel {

}
