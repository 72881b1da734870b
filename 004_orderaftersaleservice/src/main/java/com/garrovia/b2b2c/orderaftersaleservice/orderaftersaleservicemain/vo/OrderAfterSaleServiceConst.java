/*
 * Holds two constant string keys for after-sale system parameters; only the keys live here, not
 * the parameter values.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

public class OrderAfterSaleServiceConst {
    /**
     * 售后服务申请-退货物流单 系统参数
     */
    public static final String ORDER_SERVICE_RETURNGOODS_OVERDATE = "afterservice.returngoods.overdate";

    /**
     * 售后服务申请-申请退货，店铺默认未处理
     */
    public static final String ORDER_SERVICE_DEFALT_HANDLE_DATE = "afterservice.default.handledate";
}
