/*
 * Entity mapped to store_plat_role_menu_rel. Each row pairs one roleUuid with one menuUuid, so a
 * role granted several menus has several rows, read back by role through StorePlatRoleMenuRelDAO.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台商家角色与菜单的关系，一行一个菜单
 */
@Entity
@Table(name = "store_plat_role_menu_rel")
public class StorePlatRoleMenuRelModel extends BaseModel {
	private String roleUuid;
	private String menuUuid;

	public String getRoleUuid() {
		return roleUuid;
	}

	public void setRoleUuid(String roleUuid) {
		this.roleUuid = roleUuid;
	}

	public String getMenuUuid() {
		return menuUuid;
	}

	public void setMenuUuid(String menuUuid) {
		this.menuUuid = menuUuid;
	}
}
