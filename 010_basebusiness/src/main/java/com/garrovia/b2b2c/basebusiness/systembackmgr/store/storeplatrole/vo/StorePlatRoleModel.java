/*
 * Entity mapped to store_plat_role that holds only a role name. checked is transient: it is
 * neither stored nor loaded, and it starts null on every fetched role.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 平台为商家定义的角色，授予商家账号（StoreRoleRel）
 */
@Entity
@Table(name = "store_plat_role")
public class StorePlatRoleModel extends BaseModel {
	private String roleName;
	/** 页面上是否已授予该商家（"1"），不保存 */
	@Transient
	private String checked;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}
}
