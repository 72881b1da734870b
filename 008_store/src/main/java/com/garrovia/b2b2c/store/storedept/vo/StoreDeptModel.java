/*
 * JPA entity mapped to the store_dept table, holding a department name, the UUID of the account it
 * belongs to and a creation time. Identity and the other common columns come from BaseModel.
 */
package com.garrovia.b2b2c.store.storedept.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <p class="detail">
 * 功能：商家部门信息 实体类
 * </p>
 * @ClassName: StoreDeptModel
 *
 */
@Entity
@Table(name = "store_dept")
public class StoreDeptModel extends BaseModel {

    private String accountUuid;
    public void setAccountUuid(String accountUuid){
        this.accountUuid = accountUuid;
    }
    public String getAccountUuid(){
        return accountUuid;
    }

    private String departmentName;
    public void setDepartmentName(String departmentName){
        this.departmentName = departmentName;
    }
    public String getDepartmentName(){
        return departmentName;
    }

    /**
     * The creation time is kept as a String, so its format depends on whoever sets it; nothing
     * here checks it.
     */
    private String createTime;
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return createTime;
    }

    /**
     * Appends this class's three fields after BaseModel's own text and ends with a trailing comma
     * before the closing bracket.
     */
    public String toString() {
        return super.toString() +   " , Model" + this.getClass().getName()+ "[accountUuid=" + getAccountUuid() +  ",departmentName=" + getDepartmentName() +  ",createTime=" + getCreateTime() + ",]";
    }
}
