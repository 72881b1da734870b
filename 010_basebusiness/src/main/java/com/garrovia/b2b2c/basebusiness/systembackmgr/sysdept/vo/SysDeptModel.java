/*
 * JPA entity for sys_dept, holding only a department name alongside the BaseModel columns.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台的部门，平台管理员（SysManagerModel.departmentUuid）属于某个部门
 */
@Entity
@Table(name = "sys_dept")
public class SysDeptModel extends BaseModel {
	private String deptName;

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
}
