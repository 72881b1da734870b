/*
 * Maps one row of vipclub_integral_log, one entry per change to a member's points. Each entry is
 * tied to the member and, when the change comes from an order, to that order's uuid and number.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 会员积分的增减记录
 */
@Entity
@Table(name = "vipclub_integral_log")
public class VipclubIntegralLogModel extends BaseModel {
	/**
	 * The member whose points changed; the log service also writes this value as the row's
	 * operator.
	 */
	private String customerUuid;
	/** IntegralType 的值 */
	private String integralType;
	/** 增减的积分 */
	private int integral;
	/**
	 * Both the order uuid and the order number are stored on the log row itself.
	 */
	private String orderUuid;
	private String orderNo;
	/**
	 * Free text supplied by the caller of reduceIntegralByOrder, stored as given.
	 */
	private String note;

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getIntegralType() {
		return integralType;
	}

	public void setIntegralType(String integralType) {
		this.integralType = integralType;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
