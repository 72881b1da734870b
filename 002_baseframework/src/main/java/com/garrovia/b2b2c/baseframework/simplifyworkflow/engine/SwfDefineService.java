package com.garrovia.b2b2c.baseframework.simplifyworkflow.engine;

import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;

import java.util.List;

/**
 * 工作流定义引擎接口
 */
public interface SwfDefineService {

	/** 通过ActivityDefineUuid 获得ActivityDefineModel */
	public ActivityDefineModel getActivityDefineByUuid(String activityDefineUuid);

	/** 获得启动活动定义实体，在流程实例初始化的时候使用 */
	public ActivityDefineModel getStartActivityDefine(String processDefineUuid);

	/** 通过ProcessDefineUuid 获得ProcessDefineModel */
	public ProcessDefineModel getProcessDefineByUuid(String processDefineUuid);

	/** 获取指定活动节点后面的转移节点集合 */
	public List<TransferDefineModel> getNextTransfer(String fromActivityDefineUuid);
	
	/**
	 * 分页获取流程定义
	 */
	public List<ProcessDefineModel> getProcessDefList(int start,int pageShow);
	
	/** 按流程ID获取流程定义 */
	public ProcessDefineModel getProcessDef(String processId);
	
	/**
	 * 获取流程中的活动信息
	 * @param processDefineUuid 流程UUID
	 * @param activityId 活动id
	 * @return
	 */
	public ActivityDefineModel getActivityDef(String processDefineUuid,String activityId);
	
	/**
	 * 获取某流程中的所有活动信息
	 * @param processUuid 流程UUID
	 * @return
	 */
	public List<ActivityDefineModel> getAllActivities(String processUuid);
	
	/**
	 * 获取指定活动后面的活动信息
	 * @param processUuid 流程UUID
	 * @param activityUuid 活动UUID
	 * @return
	 */
	public List<ActivityDefineModel> getNextActivitys(String processUuid,String activityUuid);
	
}
