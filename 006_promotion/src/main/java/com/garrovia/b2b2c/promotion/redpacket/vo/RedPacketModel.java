/*
 * Red packet entity stored in red_packet, linking a customer to a red packet type and optionally
 * to an order, with an amount, a state and validity times held as strings. It is also a Spring
 * component so that Spring calls setMyService, which stores the type service in a static field
 * that every instance uses in getTypeName, including instances built by Hibernate or with new.
 */
package com.garrovia.b2b2c.promotion.redpacket.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.promotion.redpackettype.service.RedPacketTypeService;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 说明：红包
 */
@Entity
@Component
@Table(name = "red_packet")
public class RedPacketModel extends BaseModel{

	//状态 1可用 2已使用 3作废
	private final static String STATE_CANUSE = "1";
	private final static String STATE_NOUSE = "2";
	private final static String STATE_CANLE = "3";


	@Transient
	private static RedPacketTypeService redPacketTypeService;
	@Autowired
	public void setMyService(RedPacketTypeService bs){
		RedPacketModel.redPacketTypeService = bs;
	}

	private  String  redPacketTypeUuid="";  //对应的红包类型uuid
	private  String  customerUuid="";  //会员Uuid
	private  String  customerName="";  //会员Name
	private  double  canUseMoney=0.0;  //可用金额
	private  String  orderMainUuid="";  //对应的订单号uuid
	private  String  state="";  //1可用 2已使用 3作废
	private  String  startTime="";  //开始使用时间
	private  String  endTime="";  //结束使用时间
	private  String  createTime="";  //红包的创建时间

	/**
	 * Not a column of red_packet; setTypeName fills it from the joined type name in
	 * RedPacketH4Impl.exeResultList.
	 */
	@Transient
	private String  typeName="";  //类型名称

	public String getCreateTime() {
		return createTime;
	}
	public String getTypeName() {
		// Looks the type up through the static service on every call instead of returning the
		// typeName field. It therefore needs setMyService or setRedPacketTypeService to have run
		// first, and it returns "" when no type matches redPacketTypeUuid.
		RedPacketTypeModel redPacketTypeModel = redPacketTypeService.getByUuid(redPacketTypeUuid);
		if(redPacketTypeModel != null)
			return redPacketTypeModel.getTypeName();
		return "";
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setRedPacketTypeUuid(String obj){
		this.redPacketTypeUuid = obj;
	}
	public String getRedPacketTypeUuid(){
		return this.redPacketTypeUuid;
	}
	public void setCustomerUuid(String obj){
		this.customerUuid = obj;
	}
	public String getCustomerUuid(){
		return this.customerUuid;
	}
	public void setCanUseMoney(double obj){
		this.canUseMoney = obj;
	}
	public double getCanUseMoney(){
		return this.canUseMoney;
	}
	public void setOrderMainUuid(String obj){
		this.orderMainUuid = obj;
	}
	public String getOrderMainUuid(){
		return this.orderMainUuid;
	}
	public void setState(String obj){
		this.state = obj;
	}
	public String getState(){
		return this.state;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setEndTime(String obj){
		this.endTime = obj;
	}
	public String getEndTime(){
		return this.endTime;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public static RedPacketTypeService getRedPacketTypeService() {
		return redPacketTypeService;
	}

	public static void setRedPacketTypeService(RedPacketTypeService redPacketTypeService) {
		RedPacketModel.redPacketTypeService = redPacketTypeService;
	}
}
