/*
 * Data access to the per-member point balance: generic CRUD plus a guarded decrement that refuses
 * to take more than the current balance.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegralstat.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.vo.VipclubIntegralStatModel;

public interface VipclubIntegralStatDAO extends BaseDAO<VipclubIntegralStatModel, VipclubIntegralStatModel> {

	/**
	 * 从会员的可用积分中扣去 integral；可用积分不够时不扣，返回 false
	 */
	boolean reduceUsableIntegral(String customerUuid, int integral);
}
