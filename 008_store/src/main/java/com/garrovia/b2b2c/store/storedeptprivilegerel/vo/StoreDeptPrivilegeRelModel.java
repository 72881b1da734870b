/*
 * Persists one department-to-privilege link as a row of the store_dept_privilege_rel table,
 * holding the two uuids as plain strings. The choosemenus and choosepermits arrays are marked
 * transient, so they travel with the object, for example as form input, but are never written to
 * or read from the table.
 */
package com.garrovia.b2b2c.store.storedeptprivilegerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "store_dept_privilege_rel")
public class StoreDeptPrivilegeRelModel extends BaseModel {

  /**
   * 部门编号
   */
  private String deptUuid;
  /**
   * 权限编号
   */
  private String privilegeUuid;

  /**
   * 选中的菜单id
   */
  @Transient
  private String[] choosemenus;

  public String[] getChoosemenus() {
    return choosemenus;
  }

  public void setChoosemenus(String[] choosemenus) {
    this.choosemenus = choosemenus;
  }

  /**
   * 选中的权限
   */
  @Transient
  private String[] choosepermits;

  public String[] getChoosepermits() {
    return choosepermits;
  }

  public void setChoosepermits(String[] choosepermits) {
    this.choosepermits = choosepermits;
  }

  public void setDeptUuid(String obj) {
    this.deptUuid = obj;
  }

  public String getDeptUuid() {
    return this.deptUuid;
  }

  public void setPrivilegeUuid(String obj) {
    this.privilegeUuid = obj;
  }

  public String getPrivilegeUuid() {
    return this.privilegeUuid;
  }

  @Override
  public String toString() {
    // String.valueOf turns a null from the parent into the text "null". The output lists only the
    // two uuids and leaves out the transient arrays.
    StringBuilder builder = new StringBuilder(String.valueOf(super.toString()));
    builder.append(" , Model").append(this.getClass().getName());
    builder.append("[deptUuid=").append(getDeptUuid());
    builder.append(",privilegeUuid=").append(getPrivilegeUuid());
    builder.append(",]");
    return builder.toString();
  }
}
