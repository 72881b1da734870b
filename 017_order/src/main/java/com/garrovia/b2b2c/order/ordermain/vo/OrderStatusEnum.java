package com.garrovia.b2b2c.order.ordermain.vo;

/**
 * 订单状态，value 存于 OrderMainModel.state
 */
public enum OrderStatusEnum {
	WAITPAY("1"), // 待付款
	WAITSHIP("2"), // 已付款，待商家发货
	PREPARESHIP("3"), // 已生成发货单，准备发货
	SHIPPING("4"), // 已发货
	ORDERSUCCESS("5"); // 交易成功

	/**
	 * The value, not the constant name, is what OrderMainModel.state stores and is compared
	 * against.
	 */
	private final String value;

	private OrderStatusEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
