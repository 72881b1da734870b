/*
 * JPA entity for logistics_company, carrying only a company name beside the BaseModel columns.
 */
package com.garrovia.b2b2c.basicdata.logisticscompany.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 物流公司
 */
@Entity
@Table(name = "logistics_company")
public class LogisticsCompanyModel extends BaseModel {
	/** 公司名称 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
