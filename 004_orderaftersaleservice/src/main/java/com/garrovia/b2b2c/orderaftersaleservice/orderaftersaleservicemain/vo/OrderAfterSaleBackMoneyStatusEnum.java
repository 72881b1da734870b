/*
 * Single-constant enum that exposes only its stored code; it has no display name or reverse
 * lookup, so callers compare getValue() themselves.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

/**
 * 售后生成的退款单的状态，value 存于财务退款单的 state
 */
public enum OrderAfterSaleBackMoneyStatusEnum {
    WAITCONFIRMBACKMONEY("1");//待确认退款

    private final String value;

    private OrderAfterSaleBackMoneyStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
