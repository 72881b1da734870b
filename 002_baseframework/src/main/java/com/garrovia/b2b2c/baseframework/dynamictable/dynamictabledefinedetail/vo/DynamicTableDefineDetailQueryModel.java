/*
 * Query form of the detail entity: it adds no fields and only changes toString to put its class
 * name first.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo;

public class DynamicTableDefineDetailQueryModel extends DynamicTableDefineDetailModel {

    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString()
                + " ,[]";
    }

}
