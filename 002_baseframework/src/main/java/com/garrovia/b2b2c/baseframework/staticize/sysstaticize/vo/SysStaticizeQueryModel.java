/*
 * Query-side variant of the staticize model that adds no fields and only wraps its text form.
 */
package com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo;

public class SysStaticizeQueryModel extends SysStaticizeModel {

    @Override
    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[" +
               "]";
    }
}
