/*
 * JPA entity mapped to store_plat_role_permit_rel. Each row links one role uuid to one permission
 * uuid; identity and common columns come from BaseModel.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台商家角色与权限的关系，一行一个权限
 */
@Entity
@Table(name = "store_plat_role_permit_rel")
public class StorePlatRolePermitRelModel extends BaseModel {
	/**
	 * This is the field StorePlatRolePermitRelH4Impl.getAllPermitRelsByRoleUuid filters on.
	 */
	private String roleUuid;
	private String permitUuid;

	public String getRoleUuid() {
		return roleUuid;
	}

	public void setRoleUuid(String roleUuid) {
		this.roleUuid = roleUuid;
	}

	public String getPermitUuid() {
		return permitUuid;
	}

	public void setPermitUuid(String permitUuid) {
		this.permitUuid = permitUuid;
	}
}
