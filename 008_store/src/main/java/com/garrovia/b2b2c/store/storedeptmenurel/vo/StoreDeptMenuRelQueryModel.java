package com.garrovia.b2b2c.store.storedeptmenurel.vo;

/**
 * <p class="detail">
 * 功能：商家部门和菜单关系 查询实体类
 * </p>
 * @ClassName: StoreDeptMenuRelQueryModel
 *
 */
public class StoreDeptMenuRelQueryModel extends StoreDeptMenuRelModel {

    public String toString() {
        // Wraps the parent's text, which already includes the base model and both uuid fields.
        return "Model" + this.getClass().getName()+ "," + super.toString() + " ,[]" ;
    }
}
