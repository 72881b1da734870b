package com.garrovia.b2b2c.baseframework.simplifyworkflow.engine;

import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;

import java.util.List;
import java.util.Map;

/**
 * 工作流实例引擎接口
 */
public interface SwfInstanceService {

	// *****************************取得数据实例*****************************
	/** 获得指定流程的所有数据实例 */
	public Map<String, DataInstanceModel> getDataInstanceByPiUuid(String piUuid);

	// *****************************批量结束流程内部的活动实例*****************************
	/***
	 * 使流程piUuid中的活动结束　，　如果pdids = ｛“ｐｉｕｕｉｄ”｝
	 * 则流程piUuid中的所有活动结束，但是会导致流程结束，如果pdids = ｛“ｐｉｕｕｉｄ”，“aa”，“bb”｝则流程piUuid中的
	 * 活动aa和bb结束
	 * 
	 * @param piUuid
	 *            指定的流程实例uuid
	 * @param activityDefineIds
	 *            指定的活动定义的ID(并不是UUID)
	 */
	public void overActivityInstance(String piUuid, String[] activityDefineIds);

	// *****************************批量接受活动实例*****************************
	/***
	 * 批量接受活动
	 * 
	 * @param workLists
	 *            所有需要被执行的工作对象
	 */
	public void acceptWorks(List<WorkListModel> workLists);

	/**
	 * -------流程的启动------重点提示 --流程启动一次之后启动数据实例的创建，引擎要自己添加一些与流程有关的变量
	 * 如流程实例uuid(piUuid)
	 * 
	 * @param pim
	 *            流程对象
	 * @param mapDataFields
	 *            流程启动时的数据定义实例，其中有一些键值需要引擎另外添加
	 * @return 创建后的流程实例
	 */
	public ProcessInstanceModel startProcessInstance(ProcessInstanceModel pim,
			Map<String, String> mapDataFields);

	/**
	 * ***********执行一项工作*****
	 * 
	 * @param wlUuid
	 *            工作的UUID
	 * @param mapDataFields
	 *            工作执行时回传的数据，我们得根据配置来得到数据实例的值
	 * @return 操作成功返回true,出错一定抛出异常，此返回只有true
	 */
	public boolean executeWork(String wlUuid, Map<String, String> mapDataFields);

	/**
	 * 获得代办工作
	 * 
	 * @param userUuuid
	 *            用户标识
	 * @param userType
	 *            这里和参与者类型一致
	 * @param status
	 *            类型，分为doing和over还得有一个dele
	 * @return 工作列表集合
	 */
	public List<WorkListModel> getWorkList(String userUuuid, String userType,
			String status);

	/**
	 * 工作查看和执行中使用，传入WorkList的Uuid返回WorkListModel
	 * 
	 * @param uuid
	 *            工作的Uuid
	 * @return WorkListModel
	 */
	public WorkListModel getWorkListByUuid(String uuid);

	/** 获得活动实例 */
	public ActivityInstanceModel getActivityInstance(String activityInstanceUuid);

	/** 获得流程实例 */
	public ProcessInstanceModel getProcessInstanceModel(String piUuid);

	/** 返回开始流程相关的设置值，用在查询显示 */
	public String getStartDataFieldMap(String processInstanceUuid,
			String dataFieldId);

	/** 获的该流程实例所在的所有的活动实例，用于流程历史中，但不包括开始和结束活动 */
	public List<ActivityInstanceModel> getAiByPiUuid(String piUuid);

	/** 获得活动实例对于的活动定义 */
	public ActivityDefineModel getActivityByAiUuid(String aiUuid);

	/**
	 * 根据流程实例状态，显示不同信息
	 * 
	 * @param piUuid
	 * @param status
	 *            0表示进行中的活动，1表示完成的活动，2表示终止的活动，用户手动查询--提起流程(就启动流程设置),
	 *            流程中(查询该流程中的所有活动和数据)， 流程中异常(引擎扫描计时器日志等，来显示当前所有活动和执行人)
	 * 
	 * @return List<ActivityInstanceModel>
	 */
	public List<ActivityInstanceModel> getAiByPiUuidAndStatus(String piUuid,
			int status);

	/***
	 * 根据流程实例uuid 设置流程实例的状态
	 * 
	 * @param piUuid
	 *            流程实例uuid
	 * @param newStatus
	 *            当前状态
	 * @param description
	 *            描述
	 * @return boolean
	 */
	public boolean modifyProcessInstanceStatus(String piUuid, int newStatus,
			String description);

	/**
	 * 开始一个活动，这个活动可以是一个开始节点，中间节点，（结束节点也可以，不过目前最好是不这么用）
	 * 
	 * @param fromWlUuid
	 *            从哪个工作表来的
	 * @param aim
	 *            活动实例
	 * @return ActivityInstanceModel
	 */
	public ActivityInstanceModel startActivityInstance(String fromWlUuid,
			ActivityInstanceModel aim);

	/***
	 * 根据 活动实例的UUID修改活动状态
	 * 
	 * @param aiUuid
	 *            活动实例Uuid
	 * @param newStatus
	 *            修改的状态 0表示进行中的活动，1表示完成的活动，2表示终止的活动
	 * @param description
	 *            描述
	 * @return boolean
	 */
	public boolean modifyActivityInstanceStatus(String aiUuid, int newStatus,
			String description);

	/**
	 * 根据活动定义和流程实例直接取得打开的连接(页面使用) 这个方法在工作执行的时候使用,直接查询数据集中的数据，并且替换${}中的数据
	 * 显示在界面上
	 */

	public String getManualJspLinkStr(WorkListModel wlm);

	/**
	 * 接受工作(该工作就是我的,其它人也看不到)
	 * 
	 * @param wlmUuid
	 *            工作的Uuid
	 */
	public void acceptWork(String wlmUuid);

	/**
	 * 拒绝工作，退回工作
	 * 
	 * @param wlmUuid
	 *            工作的Uuid
	 * @param description
	 *            退回描述
	 */
	public void returnWork(String wlmUuid, String description);
	
	
	/**
	 * @param piUuid 流程的Uuid
	 * @param transferStatus 0为全部转移，1为完成的，2为未完成的
	 * @return List<TransferDefineModel>
	 */
	public List<TransferDefineModel> getTransitions(String piUuid,
			int transferStatus);

	/**
	 * Looks up a single variable of a process instance by its data field id. This is the same
	 * dataId that keys the map from getDataInstanceByPiUuid.
	 */
	public DataInstanceModel getDataFieldInstance(String piUuid,
			String dataFieldId);

	/**
	 * Writes back one variable instance. The boolean reports whether the change was applied.
	 */
	public boolean modifyDataField(DataInstanceModel dfim);

	/****
	 * 根据活动的uuid获取活动有关的所有工作
	 * 
	 * @param aiUuid
	 *            活动实例的uuid
	 * @param status
	 *            状态 0表示未处理状态，1表示已拒绝状态，2表示已完成状态 999为所有
	 * @return List<WorkListModel>
	 * */
	public List<WorkListModel> getWorkListByAiUuid(String aiUuid, int status);

	/**
	 * 通过给定的活动实例得到下面的允许处理该工作的用户的Uuid列表
	 * 
	 * @param aim
	 * @return
	 */
	public List<String> getDefineUserForAI(ActivityInstanceModel aim);

	/**
	 * 给某个活动实例指定执行人并生成工作,出错返回null <br>
	 * 工作流对外提供该方法，保证了在管理员介入时，能够获得需要执行的工作 <br>
	 * 
	 * 该方法用于指定活动的参与者(例如，管理员插手后取消三个主管的工作，给下一个主管)
	 * 
	 * @param principalId
	 *            执行人标识
	 * @param aiUuid
	 *            活动实例的uuid
	 * @param workTopic
	 *            工作名称
	 * @param workDesc
	 *            描述
	 * @param workType
	 *            工作类型
	 * @return WorkListModel
	 */
	public WorkListModel addPrincipalDoWork(String principalId,
			String aiUuid, String workTopic, String workDesc, String workType);
	
	
	/***
	 * 修改工作:主要用于引擎管理员干预时使用<br>
	 * 修改状态为over 并不代表该活动实例已经完成
	 * 
	 * @param wlm
	 *            要修改的工作
	 * @return boolean
	 */
	public boolean modifyWorkList(WorkListModel wlm);
	
	/**
	 * 获得所有的可以进入或者执行 人工活动实例，供管理员强制修改或者执行使用
	 * @param piUuid 流程Uuid
	 * @return List<ActivityDefineModel> 所有的可手动完成管理员预备活动定义
	 */
	public List<ActivityDefineModel> getBeforeManualDoActivitys(String piUuid);
	/**
	 * 获得为某一个流程执行的所有用户标识,供管理员流程通知使用
	 * @param piUuid 流程UUID
	 * @return List<String>
	 */
	public List<String> getAllWorkUserByPiUuid(String piUuid);
}
