/*
 * Query form of the main entity with no extra fields; toString puts its own class name before the
 * entity text.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.vo;

public class DynamicTableDefineMainQueryModel extends DynamicTableDefineMainModel {

    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString()
                + " ,[]";
    }

}
