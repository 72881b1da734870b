/*
 * JPA entity for order_return_money_main, with one refund record per call of
 * createOrderReturnMoneyMainModel. State and role are stored as enum value strings and the amount
 * as a double. The uuid, delFlag, oper and opeTime fields come from BaseModel and are filled by
 * the service.
 */
package com.garrovia.b2b2c.finance.orderreturnmoneymain.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 退款单：售后同意退款时生成，等待财务确认后退款
 */
@Entity
@Table(name = "order_return_money_main")
public class OrderReturnMoneyMainModel extends BaseModel {
	/**
	 * The order this refund belongs to, copied unchanged from the service argument.
	 */
	private String orderMainUuid;
	/** 售后服务单 uuid */
	private String afterSaleUuid;
	/** 生成退款单的操作人 */
	private String personId;
	/** 操作人角色（PlatFormRoleTypeEnum 的 value） */
	private String personType;
	/** 退款金额 */
	private double backMoney;
	/**
	 * Caller-supplied reason text, kept separate from the free-form description below; neither
	 * field is validated.
	 */
	private String reason;
	/** 退款单状态（OrderAfterSaleBackMoneyStatusEnum 的 value） */
	private String state;
	/** 退款方式 */
	private String returnType;
	/**
	 * Extra notes from the caller; nothing here requires the field to be set.
	 */
	private String description;

	public String getOrderMainUuid() {
		return orderMainUuid;
	}

	public void setOrderMainUuid(String orderMainUuid) {
		this.orderMainUuid = orderMainUuid;
	}

	public String getAfterSaleUuid() {
		return afterSaleUuid;
	}

	public void setAfterSaleUuid(String afterSaleUuid) {
		this.afterSaleUuid = afterSaleUuid;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public double getBackMoney() {
		return backMoney;
	}

	public void setBackMoney(double backMoney) {
		this.backMoney = backMoney;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
