/*
 * JPA entity mapped to table swf_processdefine that describes a process definition: its id, name,
 * description, a status string and a version number. The STATUS constants give the three status
 * values, and QueryModel subclasses reuse these fields.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "swf_processdefine")
public class ProcessDefineModel extends BaseModel{
	
	/* 流程定义状态---仅定义 */
	public static final String STATUS_DEFINE = "defined";
	
	/* 流程定义状态---正在使用中 */
	public static final String STATUS_RUNNING = "running";
	
	/* 流程定义状态---版本更新，停用 */
	public static final String STATUS_NOTUSED = "notused";
	
	/**
	 * Held apart from the uuid that process instances use to reference a definition.
	 */
	private String id;
	
	private String name;
	
	private String description;
	
	/**
	 * Expected to hold STATUS_DEFINE, STATUS_RUNNING or STATUS_NOTUSED; the setter accepts any
	 * string.
	 */
	private String status;
	
	/**
	 * A primitive int, so it reads 0 until a version is set.
	 */
	private int pdversion;

	public int getPdversion() {
		return pdversion;
	}

	public void setPdversion(int pdversion) {
		this.pdversion = pdversion;
	}

	public void setId(String obj){
		this.id = obj;
	}
	public String getId(){
		return this.id;
	}
	public void setName(String obj){
		this.name = obj;
	}
	public String getName(){
		return this.name;
	}
	public void setDescription(String obj){
		this.description = obj;
	}
	public String getDescription(){
		return this.description;
	}
	public void setStatus(String obj){
		this.status = obj;
	}
	public String getStatus(){
		return this.status;
	}

	@Override
	public String toString() {
		// Appends this entity's fields after BaseModel's own text.
		return super.toString() + " , Model"+this.getClass().getName()+
			"[id="+getId()+
			",name="+getName()+
			",description="+getDescription()+
			",status="+getStatus()+
			","+"pdversion="+pdversion+
			"]";
	}
}
