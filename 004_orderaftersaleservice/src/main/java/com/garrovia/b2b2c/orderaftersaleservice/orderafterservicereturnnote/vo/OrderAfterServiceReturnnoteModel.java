/*
 * JPA entity for the order_after_service_returnnote table, adding to BaseModel the return-shipment
 * details of one after-sale service order. These are the service order id, the operator id, the
 * carrier name, the tracking number, the return reason, three evidence strings and the send time.
 * Every field is a plain String with a getter and setter and no validation or conversion. In this
 * document the store controller loads one record by service id and uses its sendTime as the start
 * of a 7-day countdown.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Model 对应数据库 order_after_service_returnnote 表
 * 
 */
@Entity
@Table(name = "order_after_service_returnnote")
public class OrderAfterServiceReturnnoteModel extends BaseModel {
	// 售后服务单ID
	private String afterServiceUuid;
	// 操作人ID
	private String personUuid;
	// 物流公司名称
	private String logisCompany;
	// 物流单号
	private String shipmentNote;
	// 退货原因说明
	private String backGoodReason;
	// 凭据1
	private String evidence1;
	// 凭据2
	private String evidence2;
	// 凭据3
	private String evidence3;
	// 退货时间
	private String sendTime;

	public void setAfterServiceUuid(String value) {
		this.afterServiceUuid = value;
	}

	public String getAfterServiceUuid() {
		return this.afterServiceUuid;
	}

	public void setPersonUuid(String value) {
		this.personUuid = value;
	}

	public String getPersonUuid() {
		return this.personUuid;
	}

	public void setLogisCompany(String value) {
		this.logisCompany = value;
	}

	public String getLogisCompany() {
		return this.logisCompany;
	}

	public void setShipmentNote(String value) {
		this.shipmentNote = value;
	}

	public String getShipmentNote() {
		return this.shipmentNote;
	}

	public void setBackGoodReason(String value) {
		this.backGoodReason = value;
	}

	public String getBackGoodReason() {
		return this.backGoodReason;
	}

	public void setEvidence1(String value) {
		this.evidence1 = value;
	}

	public String getEvidence1() {
		return this.evidence1;
	}

	public void setEvidence2(String value) {
		this.evidence2 = value;
	}

	public String getEvidence2() {
		return this.evidence2;
	}

	public void setEvidence3(String value) {
		this.evidence3 = value;
	}

	public String getEvidence3() {
		return this.evidence3;
	}

	/**
	 * sendTime is kept as text; the controller turns it into a Date with DateFormatHelper.toDate,
	 * so it must be in a format that helper accepts.
	 */
	public void setSendTime(String value) {
		this.sendTime = value;
	}

	public String getSendTime() {
		return this.sendTime;
	}

	/**
	 * Appends the fields in declaration order after BaseModel's own string, each as name=value
	 * followed by a comma, including the last one; a null field prints as "null" through string
	 * concatenation.
	 */
	public String toString() {
		return super.toString() 
			+ " , " + "Model" + this.getClass().getName() 
			+ "[" 
			+ "afterServiceUuid" + "=" + this.getAfterServiceUuid() + ","
			+ "" 
			+ "personUuid" + "=" + this.getPersonUuid() + ","
			+ "" 
			+ "logisCompany" + "=" + this.getLogisCompany() + ","
			+ "" 
			+ "shipmentNote " + "=" + this.getShipmentNote() + ","
			+ "" 
			+ "backGoodReason" + "=" + this.getBackGoodReason() + ","
			+ "" 
			+ "evidence1" + "=" + this.getEvidence1() + ","
			+ "" 
			+ "evidence2" + "=" + this.getEvidence2() + ","
			+ "" 
			+ "evidence3" + "=" + this.getEvidence3() + ","
			+ "" 
			+ "sendTime" + "=" + this.getSendTime() + ","
			+ "" + "]";
	}

}
