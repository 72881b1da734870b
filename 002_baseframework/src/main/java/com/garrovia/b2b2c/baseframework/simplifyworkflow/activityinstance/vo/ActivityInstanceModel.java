/*
 * Persistent entity for one activity instance, mapped to the swf_activityInstance table. It holds
 * the owning process instance uuid, the activity definition uuid, a work topic, a description and
 * a status string. Identity and audit fields come from BaseModel.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "swf_activityInstance")
public class ActivityInstanceModel extends BaseModel {
    /**
     * Status values are kept as plain strings; the DAO's bulk update writes STATUS_RUNOVER, and
     * queries must match these literals exactly.
     */
    public static final String STATUS_RUNNING="running";
    public static final String STATUS_RUNOVER="over";

    private String piUuid;
    /**
     * Holds the definition's uuid, not its id; the bulk update maps ids to uuids before it
     * compares them with this field.
     */
    private String activityDefineUuid;
    private String workTopic;
    private String workDesc;
    private String status;

    public void setPiUuid(String obj) {
        this.piUuid = obj;
    }

    public String getPiUuid() {
        return piUuid;
    }

    public void setActivityDefineUuid(String obj) {
        this.activityDefineUuid = obj;
    }

    public String getActivityDefineUuid() {
        return activityDefineUuid;
    }

    public void setWorkTopic(String obj) {
        this.workTopic = obj;
    }

    public String getWorkTopic() {
        return workTopic;
    }

    public void setWorkDesc(String obj) {
        this.workDesc = obj;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setStatus(String obj) {
        this.status = obj;
    }

    public String getStatus() {
        return status;
    }

    public String toString() {
        return super.toString() + " , Model" + this.getClass().getName() + "[" + "piUuid" + "=" + this.getPiUuid() + "," + "activityDefineUuid" + "=" + this.getActivityDefineUuid() + "," + "workTopic" + "=" + this.getWorkTopic() + "," + "workDesc" + "=" + this.getWorkDesc() + "," + "status" + "=" + this.getStatus() + "," + "]";
    }

}
