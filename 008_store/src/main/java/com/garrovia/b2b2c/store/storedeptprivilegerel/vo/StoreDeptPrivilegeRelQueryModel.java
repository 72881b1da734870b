/*
 * Query-side variant of the department privilege link model that adds no fields and only wraps the
 * parent's toString output with its class name.
 */
package com.garrovia.b2b2c.store.storedeptprivilegerel.vo;

public class StoreDeptPrivilegeRelQueryModel extends StoreDeptPrivilegeRelModel {

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("Model").append(this.getClass().getName());
    builder.append(",");
    builder.append(super.toString()).append(" ,").append("[]");
    return builder.toString();
  }
}
