/*
 * Payment states of a privilege order. Each pairs a stored code ("1" unpaid, "2" paid, "3" failed)
 * with a label read from the message bundle when the constants are created.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum OrderStateType {

	WEIPAY("1", MessageHelper.getMessage("promotionprivilegeorder.m.payStateNo")),

	PAYSUCCESS("2", MessageHelper.getMessage("promotionprivilegeorder.m.payStateSuccess")),

	PAYFALID("3", MessageHelper.getMessage("promotionprivilegeorder.m.payStateFail"));


	private String value = "";
	private String name = "";

	private OrderStateType(String value, String name) {
		this.value = value;
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Maps a stored code to its label; an unknown or null code yields "".
	 */
	public static String getNameByValue(String value) {
		for (OrderStateType type : OrderStateType.values()) {
			if (type.getValue().equals(value)) {
				return type.getName();
			}
		}
		return "";
	}

}
