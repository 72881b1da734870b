/*
 * Immutable member-center order actions, fixed from the order's state when built; a null or
 * unknown state enables none.
 */
package com.garrovia.b2b2c.order.ordermain.vo;

/**
 * 会员中心订单的可用操作，由订单状态决定
 */
public class OrderUcenterButton {
	private final boolean afterSaleButton;

	public OrderUcenterButton(OrderMainModel order) {
		// 商品发出后（已发货、交易成功）才可申请售后
		this.afterSaleButton = OrderStatusEnum.SHIPPING.getValue().equals(order.getState())
				|| OrderStatusEnum.ORDERSUCCESS.getValue().equals(order.getState());
	}

	public boolean isAfterSaleButton() {
		return afterSaleButton;
	}
}
