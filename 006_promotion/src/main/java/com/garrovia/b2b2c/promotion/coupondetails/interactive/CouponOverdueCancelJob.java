/*
 * Quartz job that, on each run, passes one coupon detail uuid from its job data to
 * CouponDetailsService.toCancelState.
 */
package com.garrovia.b2b2c.promotion.coupondetails.interactive;

import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;

import org.quartz.Job;
import org.quartz.JobExecutionContext;

/**
 * 优惠券到期时作废（仍未使用的）优惠券
 */
public class CouponOverdueCancelJob implements Job {

	public static final String COUPON_DETAIL_UUID = "couponDetailUuid";

	@Override
	public void execute(JobExecutionContext context) {
		CouponDetailsService service = ServiceLocator.getInstance().getCtx().getBean(CouponDetailsService.class);
		// The merged map combines job-detail and trigger data, with trigger values taking
		// precedence, so the scheduler may put the uuid on either.
		service.toCancelState(context.getMergedJobDataMap().getString(COUPON_DETAIL_UUID));
	}
}
