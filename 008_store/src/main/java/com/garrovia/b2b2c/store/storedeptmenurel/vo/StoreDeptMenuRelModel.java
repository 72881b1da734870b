/*
 * JPA entity for the store_dept_menu_rel table that pairs one department UUID with one menu UUID.
 * The menu-relation service creates one of these per menu when it rewrites a department's menus.
 */
package com.garrovia.b2b2c.store.storedeptmenurel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <p class="detail">
 * 功能：商家部门和菜单关系 实体类
 * </p>
 * @ClassName: StoreDeptMenuRelModel
 *
 */
@Entity
@Table(name = "store_dept_menu_rel")
public class StoreDeptMenuRelModel extends BaseModel {

    private String deptUuid;
    public void setDeptUuid(String deptUuid){
        this.deptUuid = deptUuid;
    }
    public String getDeptUuid(){
        return deptUuid;
    }

    private String menuUuid;
    public void setMenuUuid(String menuUuid){
        this.menuUuid = menuUuid;
    }
    public String getMenuUuid(){
        return menuUuid;
    }

    /**
     * Appends deptUuid and menuUuid after BaseModel's text, so both keys show up when the row is
     * printed.
     */
    public String toString() {
        return super.toString() +   " , Model" + this.getClass().getName()+ "[deptUuid=" + getDeptUuid() +  ",menuUuid=" + getMenuUuid() + ",]";
    }
}
