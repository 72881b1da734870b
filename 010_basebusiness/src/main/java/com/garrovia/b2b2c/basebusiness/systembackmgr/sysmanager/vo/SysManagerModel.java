/*
 * JPA entity for sys_manager, one row per platform administrator, holding login name, password
 * hash, department and state. The login controller stores the instance returned by a successful
 * login in the session, and the password getter is excluded from fastjson output.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台管理员；登录后放在会话的 Login_User 下
 */
@Entity
@Table(name = "sys_manager")
public class SysManagerModel extends BaseModel {
	/** 登录名，也是显示的名字 */
	private String name;
	/** 密码的MD5（MD5Util.md5） */
	private String password;
	/**
	 * Uuid of the SysDeptModel row this administrator belongs to.
	 */
	private String departmentUuid;
	/** 1：在用，其它：停用（不能登录） */
	private String state;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 管理员列表以JSON返回页面，密码不随之输出 */
	@JSONField(serialize = false)
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDepartmentUuid() {
		return departmentUuid;
	}

	public void setDepartmentUuid(String departmentUuid) {
		this.departmentUuid = departmentUuid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
