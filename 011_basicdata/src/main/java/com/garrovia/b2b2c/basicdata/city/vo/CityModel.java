/*
 * JPA entity for the city table. Each row names a city and points to its province, and its uuid is
 * the city code used by the area lookups.
 */
package com.garrovia.b2b2c.basicdata.city.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 城市，uuid 为城市编码
 */
@Entity
@Table(name = "city")
public class CityModel extends BaseModel {
	/** 所属省份 */
	private String provinceUuid;
	/** 城市名称 */
	private String cityName;

	/**
	 * AreasInteractiveServiceImpl.getAllProvines groups cities by this value.
	 */
	public String getProvinceUuid() {
		return provinceUuid;
	}

	public void setProvinceUuid(String provinceUuid) {
		this.provinceUuid = provinceUuid;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
