/*
 * Serializable row for order lists handed to other modules. It holds only strings and one double,
 * set through plain setters, and has no behaviour beyond get and set.
 */
package com.garrovia.b2b2c.order.interactive.vo;

import java.io.Serializable;

/**
 * 提供给其他模块的订单列表行。属性名与 OrderMainModel 相同，列表可按其中任一属性排序。
 */
public class OrderInteractiveModel implements Serializable {
	private String uuid;
	private String orderId;
	/**
	 * orderTime is text. If it follows OrderMainModel's yyyy-MM-dd HH:mm:ss form, sorting on it as
	 * a string also sorts by time.
	 */
	private String orderTime;
	private String state;
	private String shipTypeName;
	private double totalMoney;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getShipTypeName() {
		return shipTypeName;
	}

	public void setShipTypeName(String shipTypeName) {
		this.shipTypeName = shipTypeName;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
}
