/*
 * After-sale type enum that maps four stored codes to display names. The names are fetched from
 * message resources when the enum class loads and keep that text afterwards.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

/**
 * 售后服务类型枚举，value 存于 OrderAfterSaleServiceMainModel.applyType
 */
public enum OrderAfterSaleTypeEnum {
    BACKGOODS(MessageHelper.getMessage("orderaftersale.type.backgoods"), "1"),//退货
    BACKMONEY(MessageHelper.getMessage("orderaftersale.type.backmoney"), "2"),//仅退款
    CHANGEGOODS(MessageHelper.getMessage("orderaftersale.type.changegoods"), "3"),//换货
    REPAIRGOODS(MessageHelper.getMessage("orderaftersale.type.repairgoods"), "4");//维修

    private final String name;
    private final String value;

    private OrderAfterSaleTypeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** 未知或为空的类型返回空串 */
    public static String getNameByKey(String value) {
        for (OrderAfterSaleTypeEnum e : values()) {
            // For example, "2" returns BACKMONEY's name. A null argument does not throw, because
            // equals runs on the constant's value.
            if (e.value.equals(value)) {
                return e.name;
            }
        }
        return "";
    }
}
