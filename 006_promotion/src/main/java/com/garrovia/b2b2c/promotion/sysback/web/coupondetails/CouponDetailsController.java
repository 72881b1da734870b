/*
 * Serves the system back office's coupon detail pages under /sysback/coupondetails. It adds no
 * handlers of its own, so every request goes to the inherited BaseController methods. Those
 * methods use the view path and name given in the constructor and the service set in setMyService.
 */
package com.garrovia.b2b2c.promotion.sysback.web.coupondetails;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/sysback/coupondetails")
public class CouponDetailsController extends BaseController<CouponDetailsModel,CouponDetailsQueryModel> {

	private CouponDetailsService myService;

	/**
	 * Stores the service here and passes it to the base class, which needs it for its inherited
	 * operations.
	 */
	@Autowired
	public void setMyService(CouponDetailsService bs) {
		this.myService = bs;
		super.setBs(bs);
	}

	public CouponDetailsController() {
		super("promotion/coupondetails", "CouponDetails", CouponDetailsController.class);
	}
}
