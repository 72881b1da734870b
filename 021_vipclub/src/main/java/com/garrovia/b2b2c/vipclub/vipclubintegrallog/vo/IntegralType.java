/*
 * Kinds of point change, each with a display name and the string code stored in
 * VipclubIntegralLogModel.integralType.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo;

/**
 * 积分增减的类型
 */
public enum IntegralType {
	REDUCE_BY_PAY("消费扣减", "1");

	private final String name;
	private final String value;

	private IntegralType(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
