/*
 * JPA entity for the province table. Its uuid is the province code that CityModel.provinceUuid
 * refers to.
 */
package com.garrovia.b2b2c.basicdata.province.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 省份，uuid 为省份编码
 */
@Entity
@Table(name = "province")
public class ProvinceModel extends BaseModel {
	/** 省份名称 */
	private String provinceName;

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
}
