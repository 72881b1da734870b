/*
 * JPA entity for the store_role_menu_rel table, pairing one menu id with one role id on top of the
 * shared base fields. The two choose arrays are marked transient, so they are never stored and
 * only carry selected menu and privilege ids in memory.
 */
package com.garrovia.b2b2c.store.storerolemenurel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "store_role_menu_rel")
public class StoreRoleMenuRelModel extends BaseModel {

    private String menuUuid;

    private String roleUuid;

    @Transient
    private String[] choosemenus;

    @Transient
    private String[] choosepermits;

    public String[] getChoosemenus() {
        return choosemenus;
    }

    public void setChoosemenus(String[] choosemenus) {
        this.choosemenus = choosemenus;
    }

    public String[] getChoosepermits() {
        return choosepermits;
    }

    public void setChoosepermits(String[] choosepermits) {
        this.choosepermits = choosepermits;
    }

    public void setMenuUuid(String pmenuUuid){
        this.menuUuid = pmenuUuid;
    }

    public String getMenuUuid(){
        return this.menuUuid;
    }

    public void setRoleUuid(String proleUuid){
        this.roleUuid = proleUuid;
    }

    public String getRoleUuid(){
        return this.roleUuid;
    }

    /**
     * For menu m1 and role r1 this appends "[menuUuid=m1,roleUuid=r1,]" after the base text and
     * class name; the transient arrays are not printed.
     */
    public String toString(){

        StringBuilder sb = new StringBuilder();

        sb.append(super.toString());

        sb.append(" , Model");
        sb.append(this.getClass().getName());

        sb.append("[");
        sb.append("menuUuid");
        sb.append("=");
        sb.append(getMenuUuid());
        sb.append(",");
        sb.append("roleUuid");
        sb.append("=");
        sb.append(getRoleUuid());
        sb.append(",");
        sb.append("]");

        return sb.toString();
    }
}
