/*
 * Query-by-example subclass of the activity entity; it adds no fields, only a longer toString.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo;

public class ActivityInstanceQueryModel extends ActivityInstanceModel {
    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[]";
    }

}
