/*
 * Persistent record, mapped to the swf_DataInstance table, holding one named variable of a process
 * instance: piUuid ties it to the instance, dataId names the variable and dataValue keeps its
 * value as a string. The instance engine reads these records keyed by dataId, to fill ${...}
 * placeholders in operation URLs and to answer lookups of single variables.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "swf_DataInstance")
public class DataInstanceModel extends BaseModel {
	private String piUuid;// 变量属于哪个流程实例
	private String dataId;// 变量定义标识id
	private String dataValue;// 变量定义标识的值

	public void setPiUuid(String obj) {
		this.piUuid = obj;
	}

	public String getPiUuid() {
		return this.piUuid;
	}

	public void setDataId(String obj) {
		this.dataId = obj;
	}

	public String getDataId() {
		return this.dataId;
	}

	public void setDataValue(String obj) {
		this.dataValue = obj;
	}

	public String getDataValue() {
		return this.dataValue;
	}

	/**
	 * Output has the form base-text , Model<class name>[piUuid=..,dataId=..,dataValue=..,]; a
	 * comma stays before the closing bracket, and null fields print as null.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append(super.toString());
		s.append(" , Model").append(this.getClass().getName()).append("[");

		s.append("piUuid=").append(this.getPiUuid()).append(",");
		s.append("dataId=").append(this.getDataId()).append(",");
		s.append("dataValue=").append(this.getDataValue()).append(",");
		s.append("]");
		return s.toString();
	}
}
