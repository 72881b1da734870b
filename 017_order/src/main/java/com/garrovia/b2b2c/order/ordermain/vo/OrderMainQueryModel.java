/*
 * Order query model: every order field as a condition, plus an upper bound on order time.
 */
package com.garrovia.b2b2c.order.ordermain.vo;

/**
 * 订单查询条件；orderTime2 为下单时间的上限（不含）
 */
public class OrderMainQueryModel extends OrderMainModel {
	private String orderTime2;

	public String getOrderTime2() {
		return orderTime2;
	}

	public void setOrderTime2(String orderTime2) {
		this.orderTime2 = orderTime2;
	}
}
