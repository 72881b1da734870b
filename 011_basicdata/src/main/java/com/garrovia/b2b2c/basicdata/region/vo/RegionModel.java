/*
 * JPA entity for the region table: a region name plus the uuid of its city, with the region code
 * as its own uuid.
 */
package com.garrovia.b2b2c.basicdata.region.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 区县，uuid 为区县编码
 */
@Entity
@Table(name = "region")
public class RegionModel extends BaseModel {
	/** 所属城市 */
	private String cityUuid;
	/** 区县名称 */
	private String regionName;

	public String getCityUuid() {
		return cityUuid;
	}

	public void setCityUuid(String cityUuid) {
		this.cityUuid = cityUuid;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
