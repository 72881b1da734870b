/*
 * Search criteria for orders: every order field plus opeTime2, the end of an operation-time range.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo;

public class PromotionPrivilegeOrderQueryModel extends PromotionPrivilegeOrderModel {
	
	private String opeTime2;// 时间段 结束

	public String getOpeTime2() {
		return opeTime2;
	}

	public void setOpeTime2(String opeTime2) {
		this.opeTime2 = opeTime2;
	}
}
