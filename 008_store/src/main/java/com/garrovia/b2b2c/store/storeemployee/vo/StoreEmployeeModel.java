/*
 * Maps one store employee to the store_employee table, and is also a Spring bean so that its
 * autowired setters can fill static service references. Those statics let any instance, including
 * ones the persistence layer builds, resolve display names when asked. Department, leader and
 * sub-store names are looked up each time their getter is called rather than stored. Fields marked
 * @Transient hold these derived values and role uuids and are not persisted. String flags use
 * "0"/"1" codes, matching the constants and the values StoreEmployeeService writes.
 */
package com.garrovia.b2b2c.store.storeemployee.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.substore.service.SubStoreService;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 人员管理
*/

@Entity
@Component
@Table(name="store_employee")
public class StoreEmployeeModel extends BaseModel {
	
	@Transient
	private static StoreDeptService deptService;
	@Autowired
	public void setDeptService(StoreDeptService bs){
		// An instance setter writes a static field, so the injected service is shared by every
		// model; until Spring creates this bean the field is null and getDeptName throws
		// NullPointerException.
		StoreEmployeeModel.deptService = bs;
	}
	
	@Transient
	private static SubStoreService subStoreService;
	@Autowired
	public void setSubStoreService(SubStoreService bs){
		// The same static sharing as for the department service; getSubStoreName needs this set
		// first.
		StoreEmployeeModel.subStoreService = bs;
	}
	
	@Transient
	private static StoreEmployeeService storeEmployeeService;
	@Autowired
	public void setStoreEmployeeService(StoreEmployeeService bs){
		// getLeaderName uses this to load the leader as another employee.
		StoreEmployeeModel.storeEmployeeService = bs;
	}
	
	/**
	 * 是否管理员
	 * 0-否     1-是
	 */
	public static final String NOT_ADMIN = "0";	
	public static final String IS_ADMIN = "1";
	
	/**
	 * 正常/冻结
	 * 0-正常     1-冻结
	 */
	public static final String NORMAL = "0";
	/**
	 * state uses these codes: frooze writes "1", while unfrooze and create write "0".
	 */
	public static final String FROZEE = "1";
	
	//店铺uuid
	private String storeUuid = "";
	
	//登录名
	private String loginName = "";	
	//登录密码
	private String loginPasswd = "";	
	//人员名称
	private String employeeName = "";	
	//工号
	private String employeeNo = "";	
	//所属部门
	private String departmentUuid = "";	
	//被分配账号时间
	private String createTime = "";	
	//上级领导
	private String leaderUuid = "";	
	/**
	 * Not a column; getLeaderName computes the name and never reads this field.
	 */
	@Transient
	private String leaderName = "";	
	//所属分店
	private String subStoreUuid = "";	
	@Transient
	private String subStoreName = "";
	//手机
	private String mobile = "";	
	//邮箱
	private String email = "";	
	//是否管理员
	private String adminemployee = "";	
	//最后错误登录时间
	private String lastWrongLoginTime = "";	
	//激活码
	private String activeCode = "";	
	//密码错误次数
	private int loginErrorTimes ;	
	//状态(冻结)
	private String state = "";	
	
	//强外键
	private String accountUuid = "";
	
	/**
	 * Not a column; setDeptName writes this field, but getDeptName ignores it and always queries
	 * the department.
	 */
	@Transient
	private String deptName = "";//所属部门
	
	public String getDeptName() {
		// Each call is a service lookup by departmentUuid, so a list of employees costs one lookup
		// per row; when no department is found the result is an empty string.
		StoreDeptModel deptModel = deptService.getByUuid(this.getDepartmentUuid());
		if(deptModel!=null){
			return deptModel.getDepartmentName();
		}else{
			return "";
		}
	}

	/**
	 * Role uuids travel with the model and are not stored in this table.
	 */
	@Transient
	private String[] roleUuids;//用户分配的所有角色uuid集合
	

	public String getLeaderName() {
		// Looks up leaderUuid with the employee service; when no employee is found the result is
		// an empty string.
		StoreEmployeeModel employeeModel = storeEmployeeService.getByUuid(leaderUuid);
		if(employeeModel != null){
			return employeeModel.getEmployeeName();
		}
		return "";
	}

	public String getSubStoreName() {
		// The same pattern with subStoreUuid, giving an empty name when no sub-store is found.
		SubStoreModel subStoreModel = subStoreService.getByUuid(subStoreUuid);
		if(subStoreModel != null){
			return subStoreModel.getName();
		}
		return "";
	}

	public String[] getRoleUuids() {
		return roleUuids;
	}

	public void setRoleUuids(String[] roleUuids) {
		this.roleUuids = roleUuids;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getAccountUuid() {
		return accountUuid;
	}

	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public void setLoginName(String obj){
		this.loginName = obj;
	}
	public String getLoginName(){
		return this.loginName;
	}
	
	public void setLoginPasswd(String obj){
		this.loginPasswd = obj;
	}
	public String getLoginPasswd(){
		return this.loginPasswd;
	}
	
	public void setEmployeeName(String obj){
		this.employeeName = obj;
	}
	public String getEmployeeName(){
		return this.employeeName;
	}
	
	public void setEmployeeNo(String obj){
		this.employeeNo = obj;
	}
	public String getEmployeeNo(){
		return this.employeeNo;
	}
	
	public void setDepartmentUuid(String obj){
		this.departmentUuid = obj;
	}
	public String getDepartmentUuid(){
		return this.departmentUuid;
	}
	
	public void setCreateTime(String obj){
		this.createTime = obj;
	}
	public String getCreateTime(){
		return this.createTime;
	}
	
	public void setLeaderUuid(String obj){
		this.leaderUuid = obj;
	}
	public String getLeaderUuid(){
		return this.leaderUuid;
	}
	
	public void setSubStoreUuid(String obj){
		this.subStoreUuid = obj;
	}
	public String getSubStoreUuid(){
		return this.subStoreUuid;
	}
	
	public void setMobile(String obj){
		this.mobile = obj;
	}
	public String getMobile(){
		return this.mobile;
	}
	
	public void setEmail(String obj){
		this.email = obj;
	}
	public String getEmail(){
		return this.email;
	}
	
	public void setAdminemployee(String obj){
		this.adminemployee = obj;
	}
	public String getAdminemployee(){
		return this.adminemployee;
	}
	
	public void setLastWrongLoginTime(String obj){
		this.lastWrongLoginTime = obj;
	}
	/**
	 * unfroozeJob compares this value as text against a "yyyy-MM-dd HH:mm:ss" cutoff, so it must
	 * be stored in exactly that format for the 20-minute release to work.
	 */
	public String getLastWrongLoginTime(){
		return this.lastWrongLoginTime;
	}
	
	public void setActiveCode(String obj){
		this.activeCode = obj;
	}
	public String getActiveCode(){
		return this.activeCode;
	}
	
	/**
	 * This is a primitive int, so a new model starts at 0 errors; unfroozeJob compares it with the
	 * configured threshold.
	 */
	public int getLoginErrorTimes() {
		return loginErrorTimes;
	}

	public void setLoginErrorTimes(int loginErrorTimes) {
		this.loginErrorTimes = loginErrorTimes;
	}

	public void setState(String obj){
		this.state = obj;
	}
	public String getState(){
		return this.state;
	}
	
	public String toString(){
		// Lists the persisted employee fields after the base class text; storeUuid and accountUuid
		// are left out.
		return super.toString()+" , Model"+this.getClass().getName()+"["		
				+"loginName="+this.getLoginName()
				+",loginPasswd="+this.getLoginPasswd()
				+",employeeName="+this.getEmployeeName()
				+",employeeNo="+this.getEmployeeNo()
				+",departmentUuid="+this.getDepartmentUuid()
				+",createTime="+this.getCreateTime()
				+",leaderUuid="+this.getLeaderUuid()
				+",subStoreUuid="+this.getSubStoreUuid()
				+",mobile="+this.getMobile()
				+",email="+this.getEmail()
				+",adminemployee="+this.getAdminemployee()
				+",lastWrongLoginTime="+this.getLastWrongLoginTime()
				+",activeCode="+this.getActiveCode()
				+",loginErrorTimes="+this.getLoginErrorTimes()
				+",state="+this.getState()
				+",]";
	}
}
