/*
 * JPA entity for store_bond_charge, with one row per bond payment or deduction. Type, state and
 * source are held as short code strings. Only the pay type and the contract source have named
 * constants; callers set the other codes themselves.
 */
package com.garrovia.b2b2c.finance.storebondcharge.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 保证金收支记录（只记录，账户余额由调用方维护）
 */
@Entity
@Table(name = "store_bond_charge")
public class StoreBondChargeModel extends BaseModel {
	/** 操作类型：0 缴纳保证金，1 扣除（违约罚金） */
	public static final String OPERTYPE_PAY = "0";
	/** 来源：0 合同，1 违约 */
	public static final String FROMSOURCE_CONTRACT = "0";

	/** 商家账户 uuid */
	private String accountUuid;
	/** 合同记录 uuid（来源为合同时） */
	private String contractUuid;
	/** 合同编号（来源为合同时） */
	private String contractNo;
	/**
	 * Amount of the payment or deduction; for contract records it is the service's amount
	 * argument.
	 */
	private double operAmount;
	/**
	 * OPERTYPE_PAY for contract records; breach records carry whatever code the caller set.
	 */
	private String operType;
	/** 0 未支付/未处理，1 已支付 */
	private String operState;
	/**
	 * FROMSOURCE_CONTRACT for contract records, which also fill contractUuid and contractNo.
	 */
	private String fromSource;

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

	public double getOperAmount() {
		return operAmount;
	}

	public void setOperAmount(double operAmount) {
		this.operAmount = operAmount;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getOperState() {
		return operState;
	}

	public void setOperState(String operState) {
		this.operState = operState;
	}

	public String getFromSource() {
		return fromSource;
	}

	public void setFromSource(String fromSource) {
		this.fromSource = fromSource;
	}
}
