/*
 * JPA entity mapped to store_employee_role_rel. Each row links one employee uuid to one role uuid;
 * uuid, flag and operator fields come from BaseModel. The service fills both ids before it creates
 * a row.
 */
package com.garrovia.b2b2c.store.storeemployeerolerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "store_employee_role_rel")
public class StoreEmployeeRoleRelModel extends BaseModel {

	// 店员唯一标识
	private String employeeUuid;

	// 角色唯一标识
	private String roleUuid;

	public void setEmployeeUuid(String obj) {
		this.employeeUuid = obj;
	}

	public String getEmployeeUuid() {
		return this.employeeUuid;
	}

	public void setRoleUuid(String obj) {
		this.roleUuid = obj;
	}

	public String getRoleUuid() {
		return this.roleUuid;
	}

	@Override
	public String toString() {
		// Appends this class's two ids after the base toString output.
		return super.toString() + " , Model"
				+ this.getClass().getName() + "[employeeUuid="
				+ this.getEmployeeUuid() + ",roleUuid=" + this.getRoleUuid()
				+ ",]";
	}
}
