package com.garrovia.b2b2c.vipclub.vipclubintegrallog.service;

/**
 * The deduction and its log record are written together, or neither is.
 */
public interface VipclubIntegralLogInteractive {

	/**
	 * 从会员的可用积分中扣去 integral 并记一条积分记录；可用积分不够时抛出 AppException（vipclub.integral.notEnough）
	 *
	 * @param integralType IntegralType 的值
	 */
	void reduceIntegralByOrder(String customerUuid, String integralType, int integral, String orderUuid, String orderNo, String note);
}
