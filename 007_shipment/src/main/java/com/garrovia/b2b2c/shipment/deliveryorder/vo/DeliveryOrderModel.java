package com.garrovia.b2b2c.shipment.deliveryorder.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.stereotype.Component;

/**
 * 
 * 送货单 <-->model==>DeliveryOrderModel
 * 
 */
@Entity
@Table(name = "delivery_order")
@Component
public class DeliveryOrderModel extends BaseModel {

	/**
	 * Stored values for logisState: NOT_SEND matches "0" (not shipped) and SEND matches "1"
	 * (shipped). Both are strings, so compare them with equals rather than ==.
	 */
	public static final String NOT_SEND = "0";
    public static final String SEND = "1";

    /** 订单UUID */
    private String orderUuid = ""; // 订单UUID
    /** 订单时间 */
    private String orderTime = ""; // 订单时间
    /** 送货单编号 */
    private String deliveryUuid = ""; // 送货单编号
    /** 收货人姓名 */
    private String receiveMan = ""; // 收货人姓名

    /** 收货地址 */
    private String receiveAddress = ""; // 收货地址
    /** 手机号 */
    private String mobile = ""; // 手机号
    /** 发送时间 */
    private String sendTime = ""; // 发送时间
    /** 发送地址 */
    private String sendAddress = ""; // 发送地址
    /** 发送人 */
    private String sendMan = ""; // 发送人
    /**物流公司UUID */
    private String logisCompanyUuid = ""; // 物流公司UUID
    /** 物流公司名 */
    private String logisCompany = ""; // 物流公司名
    /** 物流类型：0：快递 1：自提 */
    private String logisType = ""; // 物流类型：0：快递 1：自提
    /** 物流状态：0:未发货 1：已发货 */
    private String logisState = ""; // 物流状态：0:未发货 1：已发货 
    /** 物流单号 */
    private String logicNo = ""; // 物流单号
    /** 验证码 */
    private String vilidateCode = ""; // 验证码
    
    /**
     * Not persisted. The getter always derives the name from logisType, so this field's own value
     * is never read back.
     */
    @Transient
    private String logisTypename = ""; // 物流类型名字 transient

    /**
     * 获取物流类型名字
     * 
     * @return the logisTypename
     */
    public String getLogisTypename() {
        // Looks up the display name for the current logisType on every call. Any value other than
        // "0" or "1", null included, gives an empty string.
        return LogisType.getNameByValue(logisType);
    }

    
    
    /**
     * @return the logisCompanyUuid
     */
    public String getLogisCompanyUuid() {
        return logisCompanyUuid;
    }



    /**
     * @param logisCompanyUuid the logisCompanyUuid to set
     */
    public void setLogisCompanyUuid(String logisCompanyUuid) {
        this.logisCompanyUuid = logisCompanyUuid;
    }



    /**
     * 设置 订单UUID
     * 
     * @param orderUuid 订单UUID
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * 获取 订单UUID
     * 
     * @return 返回 订单UUID
     */
    public String getOrderUuid() {
        return this.orderUuid;
    }

    /**
     * 获取 订单时间
     * 
     * @return 返回 订单时间
     */
    public String getOrderTime() {
        return this.orderTime;
    }

    /**
     * 设置 订单时间
     * 
     * @param orderTime 订单时间
     */
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * 设置 送货单编号
     * 
     * @param deliveryUuid 送货单编号
     */
    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    /**
     * 获取 送货单编号
     * 
     * @return 返回 送货单编号
     */
    public String getDeliveryUuid() {
        return this.deliveryUuid;
    }

    /**
     * 设置 收货人姓名
     * 
     * @param receiveMan 收货人姓名
     */
    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    /**
     * 获取 收货人姓名
     * 
     * @return 返回 收货人姓名
     */
    public String getReceiveMan() {
        return this.receiveMan;
    }

    /**
     * 设置 收货地址
     * 
     * @param receiveAddress 收货地址
     */
    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    /**
     * 获取 收货地址
     * 
     * @return 返回 收货地址
     */
    public String getReceiveAddress() {
        return this.receiveAddress;
    }

    /**
     * 设置 手机号
     * 
     * @param mobile 手机号
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 获取 手机号
     * 
     * @return 返回 手机号
     */
    public String getMobile() {
        return this.mobile;
    }

    /**
     * 设置 发送时间
     * 
     * @param sendTime 发送时间
     */
    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * 获取 发送时间
     * 
     * @return 返回 发送时间
     */
    public String getSendTime() {
        return this.sendTime;
    }

    /**
     * 设置 发送地址
     * 
     * @param sendAddress 发送地址
     */
    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * 获取 发送地址
     * 
     * @return 返回 发送地址
     */
    public String getSendAddress() {
        return this.sendAddress;
    }

    /**
     * 设置 发送人
     * 
     * @param sendMan 发送人
     */
    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    /**
     * 获取 发送人
     * 
     * @return 返回 发送人
     */
    public String getSendMan() {
        return this.sendMan;
    }

    /**
     * 设置 物流公司名
     * 
     * @param logisCompany 物流公司名
     */
    public void setLogisCompany(String logisCompany) {
        this.logisCompany = logisCompany;
    }

    /**
     * 获取 物流公司名
     * 
     * @return 返回 物流公司名
     */
    public String getLogisCompany() {
        return this.logisCompany;
    }

    /**
     * 设置 物流类型：0：快递 1：自提
     * 
     * @param logisType 物流类型：0：快递 1：自提
     */
    public void setLogisType(String logisType) {
        this.logisType = logisType;
    }

    /**
     * 获取 物流类型：0：快递 1：自提
     * 
     * @return 返回 物流类型：0：快递 1：自提
     */
    public String getLogisType() {
        return this.logisType;
    }

    /**
     * 设置 物流状态：0:未发货 1：已发货
     * 
     * @param logisState 物流状态：0:未发货 1：已发货 
     */
    public void setLogisState(String logisState) {
        this.logisState = logisState;
    }

    /**
     * 获取 物流状态：0:未发货 1：已发货 
     * 
     * @return 返回 物流状态：0:未发货 1：已发货 
     */
    public String getLogisState() {
        return this.logisState;
    }

    /**
     * 设置 物流单号
     * 
     * @param logicNo 物流单号
     */
    public void setLogicNo(String logicNo) {
        this.logicNo = logicNo;
    }

    /**
     * 获取 物流单号
     * 
     * @return 返回 物流单号
     */
    public String getLogicNo() {
        return this.logicNo;
    }

    /**
     * 设置 验证码
     * 
     * @param vilidateCode 验证码
     */
    public void setVilidateCode(String vilidateCode) {
        this.vilidateCode = vilidateCode;
    }

    /**
     * 获取 验证码
     * 
     * @return 返回 验证码
     */
    public String getVilidateCode() {
        return this.vilidateCode;
    }

    /**
     * Every field except orderTime and logisCompanyUuid is listed here. The mobile number and
     * validation code show up in any log that prints this object.
     */
    public String toString() {
        return super.toString() + " , Model" + this.getClass().getName()
                + "[orderUuid=" + getOrderUuid() + ",deliveryUuid="
                + getDeliveryUuid() + ",receiveMan=" + getReceiveMan()
                + ",receiveAddress=" + getReceiveAddress() + ",mobile="
                + getMobile() + ",sendTime=" + getSendTime() + ",sendAddress="
                + getSendAddress() + ",sendMan=" + getSendMan()
                + ",logisCompany=" + getLogisCompany() + ",logisType="
                + getLogisType() + ",logisState=" + getLogisState()
                + ",logicNo=" + getLogicNo() + ",vilidateCode="
                + getVilidateCode() + ",]";
    }

}
