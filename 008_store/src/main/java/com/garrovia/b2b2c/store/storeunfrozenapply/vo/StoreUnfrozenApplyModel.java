/*
 * Persistent record of a store's request to be unfrozen, stored in store_unfrozen_apply with the
 * store reference, reason, time, note and an approval state. It also works out a login name for
 * display: getStoreLoginName asks a store employee service for the employee tied to accountUuid.
 * That service sits in a static field, which Spring fills when it builds this class as a
 * component. toString lists the stored fields after the base model's text.
 */
package com.garrovia.b2b2c.store.storeunfrozenapply.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Component
@Table(name="store_unfrozen_apply")
public class StoreUnfrozenApplyModel extends BaseModel {
    /**
     * Shared by every instance, including entities that Spring did not create, and null until the
     * setter below has run on the Spring-managed instance.
     */
    @Transient
    private static StoreEmployeeService employeeService;

    /**
     * Spring calls this on its component instance, and it writes the shared static field, so every
     * later instance sees the same service.
     */
    @Autowired
    public void setEmployeeService(StoreEmployeeService employeeService) {
        this.employeeService = employeeService;
    }

    /**
     * state holds one of these codes as a string, and its initial empty value matches none of
     * them.
     */
    public final static String UNDONE="0";//未解冻通过审批
    public final static String UNVALID="1";//解冻未通过审批
    public final static String VALID="2";//解冻已通过审批

    private String storeUuid="";//店铺关联

    private String storeName="";//店铺名称

    private String applyReason="";//申请原因

    private String applyTime="";//申请时间

    private String note="";//备注

    private String state="";//审批状态

    /**
     * Store account whose employee supplies the login name; an empty value skips the lookup.
     */
    private String accountUuid = "";

    /**
     * Not persisted, and the getter below ignores this field and works out the value on each call.
     */
    @Transient
    private String storeLoginName = "";

    /**
     * Returns the login name of the employee found for accountUuid, or an empty string when
     * accountUuid is empty or no employee matches. Each call queries the service, so the static
     * service must already be set.
     */
    public String getStoreLoginName() {
        if(!StringUtil.isEmpty(accountUuid)) {
            StoreEmployeeModel employeeModel = employeeService.getStoreEmployeeByStoreAccountUuid(accountUuid);
            if(employeeModel != null) {
                return employeeModel.getLoginName();
            }
        }
        return "";
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setStoreUuid(String storeUuid){
       this.storeUuid=storeUuid;
    }
    public String getStoreUuid(){
        return this.storeUuid;
    }

    public void setStoreName(String storeName){
       this.storeName=storeName;
    }
    public String getStoreName(){
        return this.storeName;
    }

    public void setApplyReason(String applyReason){
       this.applyReason=applyReason;
    }
    public String getApplyReason(){
        return this.applyReason;
    }

    public void setApplyTime(String applyTime){
       this.applyTime=applyTime;
    }
    public String getApplyTime(){
        return this.applyTime;
    }

    public void setNote(String note){
       this.note=note;
    }
    public String getNote(){
        return this.note;
    }

    public void setState(String state){
       this.state=state;
    }
    public String getState(){
        return this.state;
    }

    /**
     * The base model's text comes first; accountUuid and storeLoginName are left out, and a comma
     * comes before the closing bracket.
     */
    public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(" , Model");
    sb.append(getClass().getName());
    sb.append("[");
		sb.append("storeUuid=").append(getStoreUuid());
		sb.append(",");
		sb.append("storeName=").append(getStoreName());
		sb.append(",");
		sb.append("applyReason=").append(getApplyReason());
		sb.append(",");
		sb.append("applyTime=").append(getApplyTime());
		sb.append(",");
		sb.append("note=").append(getNote());
		sb.append(",");
		sb.append("state=").append(getState());
		sb.append(",");
      sb.append("]");
    return sb.toString();
  }
}
