/*
 * JPA entity for the promotion_privilege_order table; each row is one privilege purchase, with its
 * order number, privilege and store keys, store name, success time, amount, deadline and pay state
 * code. The transient fields are not columns and carry display values: privilegeName is filled by
 * the service, and the pay-state label is derived when it is read.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "promotion_privilege_order")
public class PromotionPrivilegeOrderModel extends BaseModel {

	private String privilegeOrderUuid = "";// 编号

	private String privilegeUuid = "";// 权益定义表Uuid

	private String storeUuid = "";// 店铺唯一id

	private String storeName = "";// 店铺名称

	private String buySuccessTime = "";// 购买成功时间

	/**
	 * Set in buy as opening months times unit price.
	 */
	private double totalMount = 0;// 支付金额

	/**
	 * A count of months (opening months plus any promotion months), not a timestamp; it is passed
	 * as-is to the store period service.
	 */
	private int buyDeadLine = 0;// 权益优惠截至时间

	/**
	 * Holds an OrderStateType code such as "1" or "2".
	 */
	private String payState = "";

	@Transient
	private String privilegeName = "";// 权益名称

	@Transient
	private String payStateName = "";// 支付状态名称

	@Transient
	private String payStateJudge = "";// 支付状态判断条件

	public void setPrivilegeOrderUuid(String privilegeOrderUuid) {
		this.privilegeOrderUuid = privilegeOrderUuid;
	}

	public String getPrivilegeOrderUuid() {
		return privilegeOrderUuid;
	}

	public void setPrivilegeUuid(String privilegeUuid) {
		this.privilegeUuid = privilegeUuid;
	}

	public String getPrivilegeUuid() {
		return privilegeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setBuySuccessTime(String buySuccessTime) {
		this.buySuccessTime = buySuccessTime;
	}

	public String getBuySuccessTime() {
		return buySuccessTime;
	}

	public void setTotalMount(double totalMount) {
		this.totalMount = totalMount;
	}

	public double getTotalMount() {
		return totalMount;
	}

	public int getBuyDeadLine() {
		return buyDeadLine;
	}

	public void setBuyDeadLine(int buyDeadLine) {
		this.buyDeadLine = buyDeadLine;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getPrivilegeName() {
		return privilegeName;
	}

	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	/**
	 * Looks the label up from payState instead of reading the stored field, so it always matches
	 * the current code.
	 */
	public String getPayStateName() {
		return OrderStateType.getNameByValue(payState);
	}

	public void setPayStateName(String payStateName) {
		this.payStateName = payStateName;
	}

	/**
	 * Returns payState itself, giving callers the raw code next to its label.
	 */
	public String getPayStateJudge() {
		return payState;
	}

	public void setPayStateJudge(String payStateJudge) {
		this.payStateJudge = payStateJudge;
	}
}
