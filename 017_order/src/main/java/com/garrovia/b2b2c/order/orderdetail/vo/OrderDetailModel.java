/*
 * JPA entity for one order line in order_detail. The uuid, delFlag and opeTime that the DAO and
 * service use on it come from BaseModel. Lines are tied to their order only by orderUuid, and the
 * after-sale state is the one field the service changes after creation.
 */
package com.garrovia.b2b2c.order.orderdetail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 订单明细（一个商品一行）
 */
@Entity
@Table(name = "order_detail")
public class OrderDetailModel extends BaseModel {
	/** 所属订单 uuid */
	private String orderUuid;
	/**
	 * Links the line to its product by uuid.
	 */
	private String productUuid;
	/**
	 * Name held on the line itself, so reading it needs no product lookup.
	 */
	private String productName;
	/** 成交单价 */
	private double finalPrice;
	/**
	 * detailTotalPrice is stored on its own; this class does not derive it from finalPrice and
	 * buyNum.
	 */
	private int buyNum;
	/** 本行成交总价 */
	private double detailTotalPrice;
	/** 售后状态（OrderAfterSaleStatusEnum 的 value），为空表示未申请售后 */
	private String state;

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public String getProductUuid() {
		return productUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public double getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(double finalPrice) {
		this.finalPrice = finalPrice;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public double getDetailTotalPrice() {
		return detailTotalPrice;
	}

	public void setDetailTotalPrice(double detailTotalPrice) {
		this.detailTotalPrice = detailTotalPrice;
	}

	public String getState() {
		return state;
	}

	/**
	 * OrderDetailServiceImpl.updateOrderDetailState sets this together with a fresh opeTime.
	 */
	public void setState(String state) {
		this.state = state;
	}
}
