/*
 * JPA entity for store_service_charge, with one fee row per recorded contract charge. The amount
 * is a double and the pay state a code string.
 */
package com.garrovia.b2b2c.finance.storeservicecharge.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 商家入驻服务费记录
 */
@Entity
@Table(name = "store_service_charge")
public class StoreServiceChargeModel extends BaseModel {
	/** 商家账户 uuid */
	private String accountUuid;
	/** 合同记录 uuid */
	private String contractUuid;
	/** 合同编号 */
	private String contractNo;
	/**
	 * Fee amount copied from the service's amount argument; no sign or range check is applied.
	 */
	private double amount;
	/** 0 未支付，1 已支付 */
	private String payState;

	public String getAccountUuid() {
		return accountUuid;
	}

	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}

	public String getContractUuid() {
		return contractUuid;
	}

	public void setContractUuid(String contractUuid) {
		this.contractUuid = contractUuid;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}
}
