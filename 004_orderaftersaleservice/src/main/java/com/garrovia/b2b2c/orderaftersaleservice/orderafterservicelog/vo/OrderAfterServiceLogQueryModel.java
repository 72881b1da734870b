/*
 * Query-side variant of the log entry model with no fields of its own; its toString wraps the
 * parent text in extra markers.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo;

public class OrderAfterServiceLogQueryModel extends OrderAfterServiceLogModel {

    @Override
    public String toString() {
        return "Model" + getClass().getName() + "," + super.toString() + " ," +
                "[" +
                "]";
    }
}
