/*
 * JPA entity for store_finance_account, with one row per merchant account, found through
 * accountUuid. It holds the bond balance, a penalty score, the payment-password digest and bank
 * details.
 */
package com.garrovia.b2b2c.finance.storefinanceaccount.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 商家财务账户：保证金余额、违约罚分、支付密码与结算银行账户
 */
@Entity
@Table(name = "store_finance_account")
public class StoreFinanceAccountModel extends BaseModel {
	/** 商家账户 uuid */
	private String accountUuid;
	/** 保证金余额 */
	private double bondMoney;
	/** 累计违约罚分 */
	private int punishIntegral;
	/** 支付密码（MD5） */
	private String virtualPasswd;
	/** 银行账号 */
	private String bankNo;
	/** 开户行所在地 */
	private String bankArea;
	/** 开户行名称 */
	private String openAccountBankName;
	/** 开户名 */
	private String openAccountName;
	/** 公司对公账号 */
	private String companyAccountNo;

	public String getAccountUuid() {
		return accountUuid;
	}

	/**
	 * Lookup key for getByAccountUuid; if several live rows share it, the one with the lowest uuid
	 * is returned.
	 */
	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}

	public double getBondMoney() {
		return bondMoney;
	}

	/**
	 * Recording a bond charge does not change this balance, so whoever records a charge must
	 * update the balance too.
	 */
	public void setBondMoney(double bondMoney) {
		this.bondMoney = bondMoney;
	}

	public int getPunishIntegral() {
		return punishIntegral;
	}

	public void setPunishIntegral(int punishIntegral) {
		this.punishIntegral = punishIntegral;
	}

	public String getVirtualPasswd() {
		return virtualPasswd;
	}

	/**
	 * Expects the stored digest: checkPassword compares MD5Util.md5 of the input against this
	 * value, ignoring case.
	 */
	public void setVirtualPasswd(String virtualPasswd) {
		this.virtualPasswd = virtualPasswd;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankArea() {
		return bankArea;
	}

	public void setBankArea(String bankArea) {
		this.bankArea = bankArea;
	}

	public String getOpenAccountBankName() {
		return openAccountBankName;
	}

	public void setOpenAccountBankName(String openAccountBankName) {
		this.openAccountBankName = openAccountBankName;
	}

	public String getOpenAccountName() {
		return openAccountName;
	}

	public void setOpenAccountName(String openAccountName) {
		this.openAccountName = openAccountName;
	}

	public String getCompanyAccountNo() {
		return companyAccountNo;
	}

	public void setCompanyAccountNo(String companyAccountNo) {
		this.companyAccountNo = companyAccountNo;
	}
}
