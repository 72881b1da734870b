/*
 * Service contract for workflow activity definitions, built on the generic BaseService operations.
 * It finds a process's start activity, all of its activities, the activities that follow one
 * activity, and a single activity by process and activity uuid. Every lookup is keyed by the uuid
 * of the process definition.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineQueryModel;

import java.util.List;

public interface ActivityDefineService extends BaseService<ActivityDefineModel, ActivityDefineQueryModel>
{

	
	/**
	 * 查询流程定义下的开始定义信息
	 * @param processDefinUuid
	 * @return
	 */
	public ActivityDefineModel getStartActivityDefine(String processDefinUuid);
	
	/**
	 * 查询流程定义下的所有活动定义
	 * @param processUuid
	 * @return
	 */
	public List<ActivityDefineModel> getAllActivities(String processUuid);
	
	/**
	 * 查询下一步活动定义(此方法为手动的活动)
	 * @param processUuid
	 * @param activityUuid
	 * @return
	 */
	public List<ActivityDefineModel> getNextActivitys(String processUuid, String activityUuid);
	
	/**
	 * 查询活动
	 * @param processDefineUuid
	 * @param activityUuid
	 * @return
	 */
	public ActivityDefineModel getActivityDef(String processDefineUuid, String activityUuid);

}
