/*
 * Holds one row of a shipping-fee template's child table: a destination area given by province,
 * city and district, with the first-unit and added-unit quantities and prices for that area. It is
 * a JPA entity mapped to table transfer_template_sub and a Spring component, and it inherits what
 * BaseModel provides.
 */
package com.garrovia.b2b2c.shipment.transfertemplatesub.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.springframework.stereotype.Component;

//运费模板 子表
@SuppressWarnings("serial")
@Entity
@Table(name = "transfer_template_sub")
@Component
public class TransferTemplateSubModel extends BaseModel {

	/**
	 * Links this row to its parent template; like the other String fields it starts empty rather
	 * than null, so its getter returns a non-null value unless a setter passes null.
	 */
	private String tempUuid = "";// 运费模版主表Uuid

	private String province = "";// 省
	
	private String city = "";// 市
	
	private String region = "";// 县/区
	
	private String destination="";

	/**
	 * The four quantity and price fields are boxed Doubles with no default, so each getter returns
	 * null until it is set, and arithmetic on an unset value fails on unboxing.
	 */
	private Double firstUnit;// 首量

	private Double firstUnitFee;// 首重价格

	private Double addUnit;// 增量

	private Double addUnitFee;// 增重价格

	public void setTempUuid(String obj) {
		this.tempUuid = obj;
	}

	public String getTempUuid() {
		return this.tempUuid;
	}

	public void setProvince(String obj) {
		this.province = obj;
	}

	public String getProvince() {
		return this.province;
	}

	public void setCity(String obj) {
		this.city = obj;
	}

	public String getCity() {
		return this.city;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setRegion(String obj) {
		this.region = obj;
	}

	public String getRegion() {
		return this.region;
	}

	public void setFirstUnit(Double obj) {
		this.firstUnit = obj;
	}

	public Double getFirstUnit() {
		return this.firstUnit;
	}

	public void setFirstUnitFee(Double obj) {
		this.firstUnitFee = obj;
	}

	public Double getFirstUnitFee() {
		return this.firstUnitFee;
	}

	public void setAddUnit(Double obj) {
		this.addUnit = obj;
	}

	public Double getAddUnit() {
		return this.addUnit;
	}

	public void setAddUnitFee(Double obj) {
		this.addUnitFee = obj;
	}

	public Double getAddUnitFee() {
		return this.addUnitFee;
	}

	/**
	 * Appends the field values after BaseModel's own text; unset Double fields print as null.
	 */
	public String toString() {
		return super.toString() + " , Model" + this.getClass().getName() + "[" + "tempUuid=" + getTempUuid() + "," + "province=" + getProvince() + "," + "city=" + getCity() + "," + "region=" + getRegion() + "," + "firstUnit=" + getFirstUnit() + "," + "firstUnitFee=" + getFirstUnitFee() + "," + "addUnit=" + getAddUnit() + "," + "addUnitFee=" + getAddUnitFee() + "," + "]";
	}
}
