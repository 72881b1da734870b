/*
 * JPA entity mapped to the store_address table, holding one address of a store and inheriting the
 * common columns from BaseModel. It is a plain bean. Every field starts as an empty string, so a
 * freshly built address reads as blank rather than null, and each setter stores its argument as
 * given.
 */
package com.garrovia.b2b2c.shipment.storeaddress.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 商家地址（发货、退货地址），商家入驻时由公司联系信息生成
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "store_address")
public class StoreAddressModel extends BaseModel {

	private String storeUuid = "";	// 所属商家UUID
	private String consignee = "";	// 联系人
	private String mobile = "";		// 手机
	private String telephone = "";	// 电话
	/**
	 * The combined area name is kept separately from province, city and region. Nothing in this
	 * class derives one from the others, so whoever sets the parts must also set the name to
	 * match.
	 */
	private String area = "";		// 省市区名称
	private String province = "";	// 省
	private String city = "";		// 市
	private String region = "";		// 区
	private String address = "";	// 详细地址

	public void setStoreUuid(String obj) {this.storeUuid = obj;}
	public String getStoreUuid() {return this.storeUuid;}

	public void setConsignee(String obj) {this.consignee = obj;}
	public String getConsignee() {return this.consignee;}

	public void setMobile(String obj) {this.mobile = obj;}
	public String getMobile() {return this.mobile;}

	public void setTelephone(String obj) {this.telephone = obj;}
	public String getTelephone() {return this.telephone;}

	public void setArea(String obj) {this.area = obj;}
	public String getArea() {return this.area;}

	public void setProvince(String obj) {this.province = obj;}
	public String getProvince() {return this.province;}

	public void setCity(String obj) {this.city = obj;}
	public String getCity() {return this.city;}

	public void setRegion(String obj) {this.region = obj;}
	public String getRegion() {return this.region;}

	public void setAddress(String obj) {this.address = obj;}
	public String getAddress() {return this.address;}
}
