/*
 * JPA entity mapped to table swf_processInstance for one running process. It links to its
 * definition by uuid and carries a work topic, a description and a status. The status is
 * STATUS_RUNNING ("running") or STATUS_RUNOVER ("over"), and ProcessInstanceH4Impl.setPIOver
 * writes the latter.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="swf_processInstance")
public class ProcessInstanceModel extends BaseModel{

    /* 流程实例状态---运行中 */
    public static final String STATUS_RUNNING = "running";

    /* 流程实例状态---运行结束 */
    public static final String STATUS_RUNOVER = "over";

    /**
     * The persisted link to the process definition.
     */
    private String processDefineUuid;

    private String workTopic;

    private String workDesc;

    /**
     * Holds one of the two STATUS constants; the setter itself accepts any string.
     */
    private String status;

    @Transient
    private String processDefineId;

    public String getProcessDefineId() {
        return processDefineId;
    }

    public void setProcessDefineId(String processDefineId) {
        this.processDefineId = processDefineId;
    }

    public void setProcessDefineUuid(String obj){
		this.processDefineUuid = obj;
	}
	public String getProcessDefineUuid(){
		return this.processDefineUuid;
	}
	public void setWorkTopic(String obj){
		this.workTopic = obj;
	}
	public String getWorkTopic(){
		return this.workTopic;
	}
	public void setWorkDesc(String obj){
		this.workDesc = obj;
	}
	public String getWorkDesc(){
		return this.workDesc;
	}
	public void setStatus(String obj){
		this.status = obj;
	}
	public String getStatus(){
		return this.status;
	}
	
	@Override
	public String toString() {
		return super.toString() + " , Model"+this.getClass().getName()+"[" +
				"processDefineId="+processDefineId+
				" , processDefineUuid="+getProcessDefineUuid()+
				",workTopic="+getWorkTopic()+
				",workDesc="+getWorkDesc()+
				",status="+getStatus()+
				","+
				"]";
	}

}
