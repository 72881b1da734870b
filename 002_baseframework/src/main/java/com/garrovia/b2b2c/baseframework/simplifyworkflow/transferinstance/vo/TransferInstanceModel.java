/*
 * Persistent record, stored in table swf_TransferInstance, that pairs an activity instance uuid
 * with a transfer definition uuid and a status string; it has plain accessors and a toString that
 * appends these three fields.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 转移实例信息bean对象
 */
@Entity
@Table(name = "swf_TransferInstance")
public class TransferInstanceModel extends BaseModel {

    /**
     * These are the two status values defined here. Because setStatus accepts any string, callers
     * must use these constants to keep stored values consistent.
     */
    public static final String STATUS_PASS="Pass";
    public static final String STATUS_NOTPASS="NotPass";

    private String aiUuid;                    //活动实例Uuid
    private String transferDefineUuid;        //流转定义Uuid
    private String status;                    //状态

    public void setAiUuid(String param) {
        this.aiUuid = param;
    }

    public String getAiUuid() {
        return this.aiUuid;
    }

    public void setTransferDefineUuid(String param) {
        this.transferDefineUuid = param;
    }

    public String getTransferDefineUuid() {
        return this.transferDefineUuid;
    }

    public void setStatus(String param) {
        this.status = param;
    }

    public String getStatus() {
        return this.status;
    }

    public String toString() {

        return super.toString() + " , Model" + this.getClass().getName() + "[aiUuid=" + getAiUuid() + ",transferDefineUuid=" + getTransferDefineUuid() + ",status=" + getStatus() + ",]";
    }

}
