/*
 * Holds one to-do item as a JPA entity mapped to table swf_workList, on top of whatever BaseModel
 * supplies. Each item ties a user, given by uuid and user type, to a topic, a description, a URL
 * to act on, a status string and an aiUuid link. The constants name the status and user-type
 * values, and toString prints every field after BaseModel's own text.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Model模型
 **/
@Entity
@Table(name = "swf_workList")
public class WorkListModel extends BaseModel {

	//待办的状态为未处理
	public static final String STATUS_INIT = "init";
	/**
	 * With STATUS_INIT these name the three status values; setStatus stores any string and checks
	 * nothing against them.
	 */
	public static final String STATUS_DOING = "doing";
	public static final String STATUS_OVER = "over";
	
	/**
	 * Values for userType; like the status constants, they are plain strings that the setter does
	 * not enforce.
	 */
	public static final String USERTYPE_CUSTOMER = "customer";
	public static final String USERTYPE_SYS_MANAGER = "sysmanager";
	public static final String USERTYPE_SHOP_MANAGER = "shopmanager";
	
    private String aiUuid; //服务ServiceItem所属的UUID
    private String userType; //所属的类型
    private String userUuid; //用户uuid
    private String workTopic; //主题
    private String workDesc; //描述
    private String opeUrl; //操作的url
    private String status; //状态

    public void setAiUuid(String aiUuid) {
        this.aiUuid = aiUuid;
    }

    public String getAiUuid() {
        return this.aiUuid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserUuid() {
        return this.userUuid;
    }

    public void setWorkTopic(String workTopic) {
        this.workTopic = workTopic;
    }

    public String getWorkTopic() {
        return this.workTopic;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getWorkDesc() {
        return this.workDesc;
    }

    public void setOpeUrl(String opeUrl) {
        this.opeUrl = opeUrl;
    }

    public String getOpeUrl() {
        return this.opeUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * The output reads like "..., Modelcom.garrovia...WorkListModel[aiUuid=a1,...,status=init,]":
     * the class name follows "Model" with no separator, and a comma comes before the closing
     * bracket.
     */
    public String toString() {
        return super.toString() + " , " + "Model" + this.getClass().getName() + "[" + "aiUuid=" + getAiUuid() + "," + "userType=" + getUserType() + "," + "userUuid=" + getUserUuid() + "," + "workTopic=" + getWorkTopic() + "," + "workDesc=" + getWorkDesc() + "," + "opeUrl=" + getOpeUrl() + "," + "status=" + getStatus() + "," + "]";
    }

}
