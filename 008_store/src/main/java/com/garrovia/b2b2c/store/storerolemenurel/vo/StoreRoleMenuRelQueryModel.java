/*
 * Query-side subtype of the menu link model that adds no fields; its toString prefixes the class
 * name and appends an empty bracket pair.
 */
package com.garrovia.b2b2c.store.storerolemenurel.vo;

public class StoreRoleMenuRelQueryModel extends StoreRoleMenuRelModel{

    public String toString(){

        StringBuilder sb = new StringBuilder();

        sb.append("Model");
        sb.append(this.getClass().getName());
        sb.append(",");
        sb.append(super.toString());
        sb.append(" ,");
        sb.append("[");
        sb.append("]");

        return sb.toString();
    }
}
