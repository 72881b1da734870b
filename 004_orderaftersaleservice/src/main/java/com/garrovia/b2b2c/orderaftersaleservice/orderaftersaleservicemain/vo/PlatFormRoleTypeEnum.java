/*
 * Operator-role enum with three codes, whose display names are read from message resources at
 * class initialisation. It has no getName, so the names are reachable only through getNameByKey.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

/**
 * 售后操作人的角色，value 存于日志的 operType、仲裁的 personType（1客户，2商家）和退款单的 personType
 */
public enum PlatFormRoleTypeEnum {
    CUSTOMER(MessageHelper.getMessage("orderaftersale.role.customer"), "1"),//客户
    STORE(MessageHelper.getMessage("orderaftersale.role.store"), "2"),//商家
    PLATFORM(MessageHelper.getMessage("orderaftersale.role.platform"), "3");//平台

    private final String name;
    private final String value;

    private PlatFormRoleTypeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** 未知或为空的角色返回空串 */
    public static String getNameByKey(String value) {
        for (PlatFormRoleTypeEnum e : values()) {
            // For example, "3" yields PLATFORM's name; null does not throw, since equals runs on
            // the constant's value.
            if (e.value.equals(value)) {
                return e.name;
            }
        }
        return "";
    }
}
