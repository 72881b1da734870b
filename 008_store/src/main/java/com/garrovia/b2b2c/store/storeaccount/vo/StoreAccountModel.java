/*
 * Maps a store account to the store_account table: store identity and name, freeze, activation and
 * audit state, creation time, domain, organization and a mobile-protection flag, all kept as
 * strings except that flag. The @Transient fields carry employee and login data alongside the
 * account in memory without being stored in that table. Audit codes run "0" to "2" and freeze
 * codes "0" to "1", so the two sets share values and a code alone does not say which set it comes
 * from. String fields start as "" rather than null, so an unset field reads as empty.
 */
package com.garrovia.b2b2c.store.storeaccount.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;

import java.util.Arrays;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "store_account")
public class StoreAccountModel extends BaseModel{

    //未处理
    public static final String UNDONE = "0";
    //审核通过
    public static final String PASS = "1";
    //审核不通过
    public static final String NO_PASS = "2";
    /**
     * 未冻结
     */
    public static final String UNFROZEN = "0";
    /**
     * 冻结
     */
    public static final String FROZEN = "1";

    /**
     * 商家uuid
     */
    private String storeUuid = "";

    /**
     * 商家名称
     */
    private String storeName = "";
    /**
     * 冻结状态
     */
    private String frozenSate = "";
    /**
     *冻结类型
     */
    private String frozenType = "";

    /**
     * 冻结原因
     */
    private String freezeReason = "";
    /**
     * 冻结时间
     */
    private String freezeTime = "";
    /**
     * 激活状态
     */
    private String activeState = "";
    /**
     * 创建时间
     */
    private String createTime = "";
    /**
     * 店铺二级域名
     */
    private String storeDomain="";

    /**
     * 机构uuid
     */
    private String orgUuid = "";

    /**
     * 审核状态
     */
    private String auditStatus = "";

    /**
     * 审核不通过原因
     */
    private String notPassReason = "";
    /**
     * 开启移动验证
     */
    private boolean openMobileProtect=false;
    /**
     * 角色
     */
    @Transient
    private String[] roleUuids;



    /**
     * Starts as a new StoreEmployeeModel, so getEmployee returns a usable object unless
     * setEmployee(null) has been called.
     */
    @Transient
    private StoreEmployeeModel employee=new StoreEmployeeModel();

    /**
     * 登录名称对应 storeEmployee的loginName
     */
    @Transient
    private String loginName="";

    /**
     * 登录密码对应  storeEmployee的loginPasswd
     */
    @Transient
    private String loginPasswd="";

    /**
     * 员工姓名
     */
    @Transient
    private String employeeName="";

    /**
     * 员工编码
     */
    @Transient
    private String employeeNo="";

    /**
     * 部门uuid
     */
    @Transient
    private String departmentUuid="";

    /**
     * 直接领导的uuid
     */
    @Transient
    private String leaderUuid="";

    /**
     * 直接领导的名字
     */
    @Transient
    private String leaderName="";

    /**
     * 分店uuid
     */
    @Transient
    private String subStoreUuid="";

    /**
     * 分店名称
     */
    @Transient
    private String subStoreName="";

    /**
     * 手机号码
     */
    @Transient
    private String mobile="";

    /**
     * 邮箱
     */
    @Transient
    private String email = "";

    /**
     * 是否是店铺管理员
     */
    @Transient
    private String adminemployee="";

    /**
     * 最后一次登录失败的时间
     */
    @Transient
    private String lastWrongLoginTime="";

    /**
     * 激活码
     */
    @Transient
    private String activeCode="";

    /**
     * 登录错误次数
     */
    @Transient
    private int loginErrorTimes;

    /**
     * 员工状态
     */
    @Transient
    private String state = "";

    /**
     * Not mapped, like the fields above, so it is empty after any load from store_account and
     * holds only what a caller sets in memory.
     */
    @Transient
    private String accountUuid="";

    @Transient
    private String deptName="";
    /**
     * 关联员工
     */
    @Transient
    private String employeeUuid="";

    /**
     * Held only in memory; no code here ties it to the uuid of the employee object, so the two can
     * disagree.
     */
    public String getEmployeeUuid() {
        return employeeUuid;
    }

    public void setEmployeeUuid(String employeeUuid) {
        this.employeeUuid = employeeUuid;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Sets only this copy; the employee object held in employee is not updated, and changing that
     * object does not update this field either.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * The login password lives only in this transient field; toString leaves it out, along with
     * every other transient field.
     */
    public String getLoginPasswd() {
        return loginPasswd;
    }

    public void setLoginPasswd(String loginPasswd) {
        this.loginPasswd = loginPasswd;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

    public String getLeaderUuid() {
        return leaderUuid;
    }

    public void setLeaderUuid(String leaderUuid) {
        this.leaderUuid = leaderUuid;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getSubStoreUuid() {
        return subStoreUuid;
    }

    public void setSubStoreUuid(String subStoreUuid) {
        this.subStoreUuid = subStoreUuid;
    }

    public String getSubStoreName() {
        return subStoreName;
    }

    public void setSubStoreName(String subStoreName) {
        this.subStoreName = subStoreName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * A string field, not a boolean; this class defines no codes for it.
     */
    public String getAdminemployee() {
        return adminemployee;
    }

    public void setAdminemployee(String adminemployee) {
        this.adminemployee = adminemployee;
    }

    public String getLastWrongLoginTime() {
        return lastWrongLoginTime;
    }

    public void setLastWrongLoginTime(String lastWrongLoginTime) {
        this.lastWrongLoginTime = lastWrongLoginTime;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    /**
     * A primitive int, so it starts at 0 and cannot be null, unlike the string fields around it.
     */
    public int getLoginErrorTimes() {
        return loginErrorTimes;
    }

    public void setLoginErrorTimes(int loginErrorTimes) {
        this.loginErrorTimes = loginErrorTimes;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public StoreEmployeeModel getEmployee() {
        return employee;
    }

    /**
     * Replaces the default employee instance; passing null makes getEmployee return null
     * afterwards.
     */
    public void setEmployee(StoreEmployeeModel employee) {
        this.employee = employee;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Any string is accepted; nothing here checks it against UNFROZEN or FROZEN.
     */
    public void setFrozenSate(String frozenSate) {
        this.frozenSate = frozenSate;
    }

    /**
     * Returns "" when never set, a value that is neither UNFROZEN nor FROZEN.
     */
    public String getFrozenSate() {
        return frozenSate;
    }

    public String getNotPassReason() {
        return notPassReason;
    }

    public void setNotPassReason(String notPassReason) {
        this.notPassReason = notPassReason;
    }

    public void setFrozenType(String frozenType) {
        this.frozenType = frozenType;
    }

    public String getFrozenType() {
        return frozenType;
    }

    public void setActiveState(String activeState) {
        this.activeState = activeState;
    }

    public String getActiveState() {
        return activeState;
    }

    /**
     * Times are kept as strings, so their format is whatever the caller supplies; nothing here
     * parses or checks it.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStoreDomain() {
        return storeDomain;
    }

    public void setStoreDomain(String storeDomain) {
        this.storeDomain = storeDomain;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    /**
     * Any string is accepted; nothing here checks it against UNDONE, PASS or NO_PASS.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns "" for an account never given a status, which matches none of UNDONE, PASS or
     * NO_PASS.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(String freezeReason) {
        this.freezeReason = freezeReason;
    }

    public String getFreezeTime() {
        return freezeTime;
    }

    public void setFreezeTime(String freezeTime) {
        this.freezeTime = freezeTime;
    }

    public boolean isOpenMobileProtect() {
        return openMobileProtect;
    }

    public void setOpenMobileProtect(boolean openMobileProtect) {
        this.openMobileProtect = openMobileProtect;
    }

    /**
     * Returns the stored array itself, not a copy, and null until setRoleUuids is called, since
     * the field has no initial value.
     */
    public String[] getRoleUuids() {
        return roleUuids;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through
     * getRoleUuids.
     */
    public void setRoleUuids(String[] roleUuids) {
        this.roleUuids = roleUuids;
    }

    /**
     * Lists only the mapped account fields declared here: no inherited BaseModel fields and no
     * transient employee or login data.
     */
    @Override
    public String toString() {
        // Arrays.toString prints "null" for a missing role array instead of throwing, and prints
        // e.g. [r1, r2] for two uuids.
        return "StoreAccountModel [storeUuid=" + storeUuid + ", storeName=" + storeName + ", frozenSate=" + frozenSate + ", frozenType="
                + frozenType + ", freezeReason=" + freezeReason + ", freezeTime=" + freezeTime + ", activeState=" + activeState
                + ", createTime=" + createTime + ", storeDomain=" + storeDomain + ", orgUuid=" + orgUuid + ", auditStatus=" + auditStatus
                + ", notPassReason=" + notPassReason + ", openMobileProtect=" + openMobileProtect + ", roleUuids=" + Arrays.toString(roleUuids)
                + "]";
    }
}
