/*
 * Maps one row of store_role_privilege_rel, which pairs a privilege uuid with a role uuid.
 * Identity and common columns come from BaseModel, and BaseModel's toString text is placed before
 * these two fields.
 */
package com.garrovia.b2b2c.store.storeroleprivilegerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
*描述： 权限角色关联表实体类
*/
@Entity
@Table(name = "store_role_privilege_rel")
public class StoreRolePrivilegeRelModel extends BaseModel {
    private String privilegeUuid;   // 权限Uuid
    private String roleUuid;    // 角色Uuid

    public void setPrivilegeUuid(String privilegeUuid) {
        this.privilegeUuid = privilegeUuid;
    }

    public String getPrivilegeUuid() {
        return privilegeUuid;
    }
    public void setRoleUuid(String roleUuid) {
        this.roleUuid = roleUuid;
    }

    public String getRoleUuid() {
        return roleUuid;
    }

    @Override
    public String toString() {
        // The output ends with a comma before the closing bracket, e.g. BaseModel text, then " ,
        // Model" plus the class name, then "[privilegeUuid=p1,roleUuid=r1,]".
        return super.toString()+" , Model"+this.getClass().getName()+"["+"privilegeUuid="+this.getPrivilegeUuid()+","+"roleUuid="+this.getRoleUuid()+","+"]";
    }
 }
