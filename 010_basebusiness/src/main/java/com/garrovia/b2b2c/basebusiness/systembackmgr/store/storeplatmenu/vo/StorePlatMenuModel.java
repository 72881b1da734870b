/*
 * Entity mapped to store_plat_menu. Menus form a tree linked by parentMenuUuid and are ordered
 * among siblings by showIndex. checked only carries page state and is never stored.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 平台为商家后台定义的菜单，经平台角色授予商家
 */
@Entity
@Table(name = "store_plat_menu")
public class StorePlatMenuModel extends BaseModel {
	private String menuName;
	private String menuUrl;
	/** 上级菜单的uuid，第一层为 "-1"；商家后台对它直接比较，故不可为空 */
	@Column(nullable = false)
	private String parentMenuUuid = "-1";
	/** 同层菜单的显示顺序，升序 */
	private int showIndex;
	/** 页面上是否已选中（"1"），不保存 */
	@Transient
	private String checked;

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public String getParentMenuUuid() {
		return parentMenuUuid;
	}

	/**
	 * Passing null undoes the "-1" default, although the column is declared non-nullable.
	 */
	public void setParentMenuUuid(String parentMenuUuid) {
		this.parentMenuUuid = parentMenuUuid;
	}

	public int getShowIndex() {
		return showIndex;
	}

	/**
	 * showIndex is a primitive, so a menu that is never given one sorts as 0.
	 */
	public void setShowIndex(int showIndex) {
		this.showIndex = showIndex;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}
}
