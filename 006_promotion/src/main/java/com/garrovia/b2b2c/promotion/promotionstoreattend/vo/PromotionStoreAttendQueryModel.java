/*
 * Query variant of the attendance entity, used as the query type of the service's base class; it
 * inherits every entity field and adds attendTime2 and auditTime2.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.vo;

public class PromotionStoreAttendQueryModel extends PromotionStoreAttendModel {
    private String attendTime2;

    private String auditTime2;

    public String getAttendTime2() {
        return attendTime2;
    }

    public void setAttendTime2(String attendTime2) {
        this.attendTime2 = attendTime2;
    }

    public String getAuditTime2() {
        return auditTime2;
    }

    public void setAuditTime2(String auditTime2) {
        this.auditTime2 = auditTime2;
    }

    /**
     * The parent's toString already prints this class's name, so the name appears twice, followed
     * by an empty bracket pair.
     */
    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ," + "[]";
    }
}
