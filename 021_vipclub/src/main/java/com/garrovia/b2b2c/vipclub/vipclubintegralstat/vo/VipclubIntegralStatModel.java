/*
 * Maps one row of vipclub_integral_stat holding a member's usable point balance. The balance is an
 * int, so it reads as 0 when unset, and it is lowered through the DAO's guarded update.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegralstat.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 会员的积分余额，每个会员一行
 */
@Entity
@Table(name = "vipclub_integral_stat")
public class VipclubIntegralStatModel extends BaseModel {
	private String customerUuid;
	/** 可用积分 */
	private int usableIntegral;

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public int getUsableIntegral() {
		return usableIntegral;
	}

	public void setUsableIntegral(int usableIntegral) {
		this.usableIntegral = usableIntegral;
	}
}
