/*
 * JPA entity for one node of a simplified workflow process definition, stored in table
 * swf_activitydefine. Each node is tied to its process through processDefineUuid. Its activityType
 * names one of four kinds: start, manual, auto or end. The class holds only state, with plain
 * accessors and a toString that adds its fields to BaseModel's text.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "swf_activitydefine")
public class ActivityDefineModel extends BaseModel
{
	
	/**
	 * 流程开始节点
	 */
	public final static String ACTIVITY_TYPE_START="start";
	
	/**
	 * 人为定义的流程节点
	 */
	public final static String ACTIVITY_TYPE_MANUAL="manual";
	
	/**
	 * 系统定义的流程节点
	 */
	public final static String ACTIVITY_TYPE_AUTO="auto";
	
	/**
	 * 流程结束节点
	 */
	public final static String ACTIVITY_TYPE_END="end";
	
	 
	/**
     * 流程定义uuid
     */
    private String processDefineUuid;
    
    /**
     * 活动定义的id
     */
    private String id;

    /**
     * 名称
     */
    private String name;
    
    /**
     * 简介
     */
    private String description;
    
    /**
     * 活动类型
     */
    private String activityType;

    private String implementationStr;

    private String opeUrl;

    private String perfomerStr;
    
    /**
     * 执行完成之后触发的服务
     */
    private String afterImplStr;
    

    
    /**
     * 执行完成之后触发的服务
     * @return
     */
    public String getAfterImplStr() {
		return afterImplStr;
	}

	public void setAfterImplStr(String afterImplStr) {
		this.afterImplStr = afterImplStr;
	}

	public String getProcessDefineUuid() {
		return processDefineUuid;
	}

	public void setProcessDefineUuid(String processDefineUuid) {
		this.processDefineUuid = processDefineUuid;
	}

	public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * No check is made here, so any string, or null, is stored as given.
     */
    public void setActivityType(String activityType)
    {
        this.activityType = activityType;
    }

    public String getActivityType()
    {
        return activityType;
    }

    public void setImplementationStr(String implementationStr)
    {
        this.implementationStr = implementationStr;
    }

    public String getImplementationStr()
    {
        return implementationStr;
    }

    public void setOpeUrl(String opeUrl)
    {
        this.opeUrl = opeUrl;
    }

    public String getOpeUrl()
    {
        return opeUrl;
    }

    public void setPerfomerStr(String perfomerStr)
    {
        this.perfomerStr = perfomerStr;
    }

    public String getPerfomerStr()
    {
        return perfomerStr;
    }

    /**
     * Output begins with BaseModel's text. processDefineUuid and afterImplStr are read from the
     * fields directly, while the other values go through their getters, so a subclass that
     * overrides a getter changes only those entries.
     */
    public String toString()
    {
        return super.toString() + " , Model" + this.getClass().getName() + "[processDefineUuid="+processDefineUuid+",id=" + getId() + ",name=" + getName() + ",description=" + getDescription() + ",activityType=" + getActivityType() + ",implementationStr=" + getImplementationStr() + ",opeUrl=" + getOpeUrl() + ",perfomerStr=" + getPerfomerStr() + ",afterImplStr=" + afterImplStr + "]";
    }

}
