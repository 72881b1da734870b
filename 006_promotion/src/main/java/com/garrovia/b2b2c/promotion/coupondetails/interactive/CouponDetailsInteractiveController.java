/*
 * Quartz scheduling endpoint reached through the module-interaction base controller. doInteractive
 * checks the operation name and the timestamp, then registers a job and a trigger for the coupon.
 * Both are identified by the coupon uuid in the OVERDUE_CANCEL group, and the outcome is reported
 * as a string.
 */
package com.garrovia.b2b2c.promotion.coupondetails.interactive;

import com.garrovia.b2b2c.baseframework.moduleinteractive.BaseModuleInteractiveController;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 优惠券过期作废组件：CouponTypeServiceImpl.createCoupon 经模块 "SysUser" 调用 coupondetail_overdue_cancel，
 * 参数 couponDetailUuid 与 seconds（过期时间的毫秒时间戳）；到时由 CouponOverdueCancelJob 把仍未使用的优惠券作废。
 */
@Controller
@RequestMapping("/couponDetailsInteractive")
public class CouponDetailsInteractiveController extends BaseModuleInteractiveController {

	public static final String OVERDUE_CANCEL = "coupondetail_overdue_cancel";

	@Autowired
	private Scheduler scheduler;

	@Override
	protected Object doInteractive(String opeType, Map<String, Object> mapParams) {
		if (!OVERDUE_CANCEL.equals(opeType)) {
			return "No OpeType";
		}
		// String concatenation turns a missing value into "null" instead of throwing, so a missing
		// uuid still schedules a job named "null".
		String uuid = "" + mapParams.get("couponDetailUuid");
		String seconds = "" + mapParams.get("seconds");
		// Only plain digits pass: "", "-5" and "12a" all return "false" before anything is
		// scheduled.
		if (!seconds.matches("\\d+")) {
			return "false";
		}
		JobDetail job = JobBuilder.newJob(CouponOverdueCancelJob.class).withIdentity(uuid, OVERDUE_CANCEL)
				.usingJobData(CouponOverdueCancelJob.COUPON_DETAIL_UUID, uuid).build();
		Trigger trigger = TriggerBuilder.newTrigger().withIdentity(uuid, OVERDUE_CANCEL).startAt(new Date(Long.parseLong(seconds))).build();
		try {
			// With replace set to true, scheduling the same coupon again swaps out its earlier job
			// and trigger instead of failing on the duplicate identity.
			scheduler.scheduleJob(job, Collections.singleton(trigger), true);
		} catch (SchedulerException e) {
			throw new IllegalStateException(e);
		}
		return "success";
	}
}
