/*
 * Query counterpart of the account-role entity with no extra fields, only a wrapping toString.
 */
package com.garrovia.b2b2c.store.storerolerel.vo;

/**
*描述： 账号角色关联表查询类
*/
public class StoreRoleRelQueryModel extends StoreRoleRelModel {

    @Override
    public String toString() {
        return "Model" + this.getClass().getName() + ","
                + super.toString() + " "+",[]";
    }

}
