/*
 * Maps the stored logistics-type codes "0" and "1" to display names taken from MessageHelper
 * message keys; getNameByValue lets a model that holds only the code show its name.
 */
package com.garrovia.b2b2c.shipment.deliveryorder.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum LogisType {

    /**
     * Each name is looked up once, when the enum class is initialized, and kept in the constant.
     */
    KUAIDI("0", MessageHelper.getMessage("deliveryorder.m.express")), // 快递
    SELFPACK("1", MessageHelper.getMessage("deliveryorder.m.selfpack")); // 自提

    /** 值 */
    private String value = "";
    /** 名字 */
    private String name = "";

    private LogisType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * 根据值	 获取名字
     * @param value
     * @return 名字
     */
    public static String getNameByValue(String value){
        // equals is called on the constant's own value, so a null or unknown code matches nothing
        // and the method returns the empty string.
        for(LogisType p:values()){
            if(p.getValue().equals(value)){
                return p.getName();
                }
        }
        return "";
    }
    

}
