/*
 * Refund-method enum with one constant. Its display name is read from the message resources once,
 * when the enum class initialises. Reverse lookup by stored value is a linear scan.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

/**
 * 退款方式枚举，value 存于 OrderAfterSaleServiceMainModel.returnType（默认 "1"）
 */
public enum OrderAfterMoneyBackTypeEnum {
    ORIGINALWAY(MessageHelper.getMessage("orderaftersale.backtype.originalway"), "1");//原路退回

    private final String name;
    private final String value;

    private OrderAfterMoneyBackTypeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** 未知或为空的方式返回空串 */
    public static String getNameByKey(String value) {
        for (OrderAfterMoneyBackTypeEnum e : values()) {
            // equals is called on the constant's value, so a null argument simply fails to match
            // and gives "" instead of throwing.
            if (e.value.equals(value)) {
                return e.name;
            }
        }
        return "";
    }
}
