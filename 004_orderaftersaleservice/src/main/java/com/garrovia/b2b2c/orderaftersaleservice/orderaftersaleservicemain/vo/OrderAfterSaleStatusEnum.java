/*
 * Maps the ten stored state codes, "1" to "10", to display names; names are read from
 * MessageHelper once, when the enum class is first initialized, so later message changes are not
 * picked up.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

/**
 * 申请状态枚举
 *
 */
public enum OrderAfterSaleStatusEnum {
    WAITSTOREHANDLED(MessageHelper.getMessage("orderaftersale.status.waitstorehandled"),"1"),//待商家处理
    STOREAGREED(MessageHelper.getMessage("orderaftersale.status.storeagreed"),"2"),//商家已同意
    SENDEDGOODS(MessageHelper.getMessage("orderaftersale.status.sendedgoods"),"3"),//已发货
    SERVICESUCCESS(MessageHelper.getMessage("orderaftersale.status.servicesuccess"),"4"),//售后成功
    STOREUNAGREE(MessageHelper.getMessage("orderaftersale.status.storeunagree"),"5"),//商家不同意
    USERAPPLYARBITRATE(MessageHelper.getMessage("orderaftersale.status.userapplyarbitrate"),"6"),//申请平台仲裁
    STOREAPPLYARBITRATE(MessageHelper.getMessage("orderaftersale.status.storeapplyarbitrate"),"7"),//商家申请仲裁
    ARBITRATESUCCESS(MessageHelper.getMessage("orderaftersale.status.arbitratesuccess"),"8"),//系统仲裁成功
    ARBITRATEFAIL(MessageHelper.getMessage("orderaftersale.status.arbitratefail"),"9"),//系统仲裁失败
    CLOSED(MessageHelper.getMessage("orderaftersale.status.closed"),"10");//关闭

    /**
     * Both fields are mutable through public setters; a setValue on a constant changes it for
     * every caller in the JVM, including the button classes' state checks.
     */
    String value = "";
    String name = "";

    private OrderAfterSaleStatusEnum(String name,String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Linear exact-string scan: "5" gives STOREUNAGREE's name, while null, "05" or any unknown
     * code gives an empty string.
     */
    public static String getNameByKey(String value) {
        for(OrderAfterSaleStatusEnum spe : OrderAfterSaleStatusEnum.values()){
            if( spe.getValue().equals(value) ){
                return spe.getName();
            }
        }
        return "";
    }
}
