/*
 * Maps the store_role table and adds two non-persisted fields for display. The department name is
 * looked up on each read through a department service held in a static field. Spring fills that
 * field when it builds this class as a component, so instances created by Hibernate or by new can
 * use it.
 */
package com.garrovia.b2b2c.store.storerole.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 
 * 商家-角色表 数据库表模型类
 *
 */
@Entity
@Component
@Table(name="store_role")
public class StoreRoleModel extends BaseModel{
	
	@Transient
	private static StoreDeptService deptService;
	
	/**
	 * This instance setter writes a static field, so injection happens once on the Spring-managed
	 * bean and then applies to every instance.
	 */
	@Autowired
	public void setDeptService(StoreDeptService bs) {
		StoreRoleModel.deptService = bs;
	}

	/**
	 * 商家
	*/
	private String accountUuid = "";
	/**
	 * 角色名称
	*/
	private String roleName = "";
	
	/**
	 * 部门
	*/
	private String deptUuid = "";

	/**
	 * 创建时间
	*/
	private String createTime = "";
	
	public String getAccountUuid() {
		return accountUuid;
	}
	

	/**
	 * 部门名称
	 */
	@Transient
	private String deptName = "";
	
	
	/**
	 * 是否选中
	 */
	@Transient
	private String checked = "";
	
	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public void setAccountUuid(String obj){
		this.accountUuid = obj;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String obj){
		this.roleName = obj;
	}
	
	public void setCreateTime(String obj){
		this.createTime = obj;
	}
	
	public String getCreateTime(){
		return this.createTime;
	}


	public String getDeptUuid() {
		return deptUuid;
	}


	public void setDeptUuid(String deptUuid) {
		this.deptUuid = deptUuid;
	}

	/**
	 * Ignores the stored deptName field; each call queries the department by deptUuid and returns
	 * an empty string when none is found.
	 */
	public String getDeptName() {
		StoreDeptModel deptModel = deptService.getByUuid(this.deptUuid);
		if(deptModel != null){
			return deptModel.getDepartmentName();
		}else{
			return "";
		}

	}


	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * Leaves out the transient deptName and checked fields.
	 */
	@Override
	public String toString() {
		return "StoreRoleModel [accountUuid=" + accountUuid + ", roleName="
				+ roleName + ", deptUuid=" + deptUuid + ", createTime="
				+ createTime + "]";
	}

}
