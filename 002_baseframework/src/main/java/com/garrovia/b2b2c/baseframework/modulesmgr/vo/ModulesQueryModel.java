package com.garrovia.b2b2c.baseframework.modulesmgr.vo;

/**
 * <p>
 * Title: ModulesQueryModel.java
 * </p>
 * <p>
 * Description: 模块信息查询模型对象类
 * </p>
 */

public class ModulesQueryModel extends ModulesModel {
	/**
	 * The result nests the parent's text, so the class name appears twice.
	 */
	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString() + " ,[]";
	}

}
