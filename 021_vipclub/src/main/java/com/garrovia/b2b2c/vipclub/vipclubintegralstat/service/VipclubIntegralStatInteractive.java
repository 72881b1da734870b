/*
 * Read-only view of a member's point balance for other modules.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegralstat.service;

public interface VipclubIntegralStatInteractive {

	/**
	 * 会员的可用积分，没有积分记录时为 0
	 */
	int getUsableIntegralBycustomerUuid(String customerUuid);
}
