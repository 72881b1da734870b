/*
 * Entity mapped to the sys_modules table that holds one module's id, name, description, deploy
 * address, interaction URL, state and a dependsModules value, each behind a plain getter and
 * setter. The IP and port are both kept as strings. toString starts with the inherited BaseModel
 * text and then lists every field through its getter, so any unset field prints as "null".
 */
package com.garrovia.b2b2c.baseframework.modulesmgr.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <p>
 * Title: ModulesModel.java
 * </p>
 * <p>
 * Description: 模块信息模型对象类
 * </p>
 */

@Entity
@Table(name = "sys_modules")
public class ModulesModel extends BaseModel {
	private String moduleId;
	private String moduleName;
	private String description;
	/**
	 * The IP and port are stored as free text, and no format or range check is made when they are
	 * set.
	 */
	private String deployIp;
	private String deployPort;
	private String interactiveUrl;
	private String state;
	/**
	 * Dependencies are held as one String rather than a collection, and this class never parses or
	 * splits it.
	 */
	private String dependsModules;

	public void setModuleId(String v) {
		moduleId = v;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleName(String v) {
		moduleName = v;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setDescription(String v) {
		description = v;
	}

	public String getDescription() {
		return description;
	}

	public void setDeployIp(String v) {
		deployIp = v;
	}

	public String getDeployIp() {
		return deployIp;
	}

	public void setDeployPort(String v) {
		deployPort = v;
	}

	public String getDeployPort() {
		return deployPort;
	}

	public void setInteractiveUrl(String v) {
		interactiveUrl = v;
	}

	public String getInteractiveUrl() {
		return interactiveUrl;
	}

	public void setState(String v) {
		state = v;
	}

	public String getState() {
		return state;
	}

	public void setDependsModules(String v) {
		dependsModules = v;
	}

	public String getDependsModules() {
		return dependsModules;
	}

	/**
	 * Every field is followed by a comma, the last one included, so the text always ends with
	 * ",]".
	 */
	public String toString() {
		return super.toString() + " , Model" + this.getClass().getName() + "[moduleId=" + getModuleId() + ",moduleName=" + getModuleName() + ",description=" + getDescription() + ",deployIp="
				+ getDeployIp() + ",deployPort=" + getDeployPort() + ",interactiveUrl=" + getInteractiveUrl() + ",state=" + getState() + ",dependsModules=" + getDependsModules() + ",]";
	}
}
