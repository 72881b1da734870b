/*
 * Query counterpart of the role-privilege relation entity; it adds no fields and only wraps the
 * parent's toString output.
 */
package com.garrovia.b2b2c.store.storeroleprivilegerel.vo;

/**
*描述： 权限角色关联表查询类
*/
public class StoreRolePrivilegeRelQueryModel extends StoreRolePrivilegeRelModel {

    @Override
    public String toString() {
        return "Model" + this.getClass().getName() + ","
                + super.toString() + " "+",[]";
    }

}
