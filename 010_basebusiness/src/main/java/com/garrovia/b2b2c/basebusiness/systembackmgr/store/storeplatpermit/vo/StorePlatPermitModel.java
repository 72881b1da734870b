/*
 * Entity mapped to store_plat_permit: a named permit that hangs under one menu through
 * belongToMenuUuid, plus a transient checked flag for the page.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 平台为商家后台定义的权限（操作），挂在某个菜单下；其uuid即Shiro的权限字符串
 */
@Entity
@Table(name = "store_plat_permit")
public class StorePlatPermitModel extends BaseModel {
	private String permitName;
	/** 所属菜单的uuid，不可为空 */
	@Column(nullable = false)
	private String belongToMenuUuid;
	/** 页面上是否已选中（"1"），不保存 */
	@Transient
	private String checked;

	public String getPermitName() {
		return permitName;
	}

	public void setPermitName(String permitName) {
		this.permitName = permitName;
	}

	public String getBelongToMenuUuid() {
		return belongToMenuUuid;
	}

	/**
	 * Unlike parentMenuUuid on menus, this field has no default. A new permit therefore starts
	 * with null here and needs a menu set before it is saved.
	 */
	public void setBelongToMenuUuid(String belongToMenuUuid) {
		this.belongToMenuUuid = belongToMenuUuid;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}
}
