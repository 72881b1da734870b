/*
 * JPA entity in order_main_address holding an order's delivery contact and address, tied to the
 * order by orderUuid; the uuid and delFlag the DAO uses come from BaseModel.
 */
package com.garrovia.b2b2c.order.ordermainaddress.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 订单的收货人信息
 */
@Entity
@Table(name = "order_main_address")
public class OrderMainAddressModel extends BaseModel {
	/** 所属订单 uuid */
	private String orderUuid;
	/** 收货人 */
	private String name;
	/**
	 * Phone kept as text, so leading zeros and symbols survive.
	 */
	private String mobile;
	/** 完整收货地址 */
	private String address;

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
