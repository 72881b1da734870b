/*
 * Mapped superclass that gives entities a String uuid id and persisted delFlag, oper and opeTime.
 * Its transient mapCondition, sortName and sortType carry query settings that are never stored.
 */
package com.garrovia.b2b2c.baseframework.basecrud.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * 所有实体的基类：主键、删除标记、操作人、操作时间，以及查询用的条件、排序信息
 */
@MappedSuperclass
public class BaseModel implements Serializable {

	@Id
	private String uuid;
	/** 1：正常，2：逻辑删除 */
	private String delFlag;
	private String oper;
	private String opeTime;

	/** 查询条件：属性名 -> ConditionOpTypeEnum 的 code */
	@Transient
	private Map<String, Integer> mapCondition = new HashMap<String, Integer>();
	/**
	 * Together with sortType's default, this gives order by uuid descending when no sort is
	 * chosen.
	 */
	@Transient
	private String sortName = "uuid";
	@Transient
	private String sortType = "desc";

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getOpeTime() {
		return opeTime;
	}

	public void setOpeTime(String opeTime) {
		this.opeTime = opeTime;
	}

	/**
	 * There is no setter, so conditions are added through this live map; for example
	 * getMapCondition().put("name", 2) asks for a like match on name.
	 */
	public Map<String, Integer> getMapCondition() {
		return mapCondition;
	}

	public String getSortName() {
		return sortName;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	@Override
	public String toString() {
		// Shows only the persisted base fields, not the query settings.
		return "uuid=" + uuid + ",delFlag=" + delFlag + ",oper=" + oper + ",opeTime=" + opeTime;
	}
}
