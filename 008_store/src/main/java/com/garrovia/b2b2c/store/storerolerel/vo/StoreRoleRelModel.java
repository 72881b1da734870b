/*
 * Maps one row of store_role_rel, linking an account uuid to a role uuid. Since each row holds a
 * single roleUuid, an account with several roles has one row per role, and the DAO deletes and
 * reads these rows by account uuid.
 */
package com.garrovia.b2b2c.store.storerolerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
*描述： 账号角色关联表实体类
*/
@Entity
@Table(name = "store_role_rel")
public class StoreRoleRelModel extends BaseModel {
    private String accountUuid; // 账号的Uuid
    private String roleUuid;    // 角色的Uuid

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }
    public void setRoleUuid(String roleUuid) {
        this.roleUuid = roleUuid;
    }

    public String getRoleUuid() {
        return roleUuid;
    }

    @Override
    public String toString() {
        // Example tail of the output: "[accountUuid=a1,roleUuid=r1,]", following BaseModel's own
        // text and the class name.
        return super.toString()+" , Model"+this.getClass().getName()+"["+"accountUuid="+this.getAccountUuid()+","+"roleUuid="+this.getRoleUuid()+","+"]";
    }
 }
