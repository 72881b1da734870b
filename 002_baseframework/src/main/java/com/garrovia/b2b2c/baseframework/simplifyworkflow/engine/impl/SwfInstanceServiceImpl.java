/*
 * Runs workflow process instances, creating process, activity, transfer and work records through
 * the injected services and moving a process from activity to activity. startProcessInstance saves
 * the instance and its start variables, then continueStartPi creates the start activity and the
 * private startActivityInstance dispatches on type: start and auto activities run their script and
 * go on to executeNextActivities, manual ones create a work item and wait, and end ones close the
 * activity and the process. executeWork resumes a waiting activity with the returned variables.
 * Scripts come from a per-process, per-version bean that getEPHS finds by name.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.impl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.service.ActivityInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceQueryModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.service.DataInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.ExecuteProcessHelperService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.SwfDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.SwfInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.service.ProcessInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.service.TransferInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceQueryModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.service.WorkListService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListQueryModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SwfInstanceServiceImpl implements SwfInstanceService {
	/**
	 * Used only in getEPHS, to fetch the script bean of a process by its name.
	 */
	@Autowired
	private ApplicationContext ctx;
	@Autowired
	private SwfDefineService sds;
	@Autowired
	private ProcessInstanceService pis;
	@Autowired
	private DataInstanceService dis;
	@Autowired
	private ActivityInstanceService ais;
	@Autowired
	private TransferInstanceService tis;
	@Autowired
	private WorkListService ws;

	/** 活动实例与流程实例的状态：0进行中，1完成，2终止 */
	private static final String[] STATUS = { ActivityInstanceModel.STATUS_RUNNING, ActivityInstanceModel.STATUS_RUNOVER, "terminated" };
	/** 被退回或被他人接受后不再可见的工作 */
	private static final String WORK_DELE = "dele";

	// *****************************取得数据实例*****************************
	/** 获得指定流程的所有数据实例 */
	public Map<String, DataInstanceModel> getDataInstanceByPiUuid(String piUuid) {

		return dis.getDataInstanceByPiUuid(piUuid);
	}

	// *****************************批量结束流程内部的活动*****************************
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
	public void overActivityInstance(String piUuid, String[] activityDefineIds) {

		// Both calls get the same process uuid and id array, so activity records and their work
		// records are closed for the same selection, activities first.
		ais.overActivityInstance(piUuid, activityDefineIds);
		ws.overWorkList(piUuid, activityDefineIds);

	}

	// *****************************批量接受活动*****************************
	/***
	 * 批量接受活动
	 * 
	 * @param workLists
	 *            所有需要被执行的工作对象
	 */
	public void acceptWorks(List<WorkListModel> workLists) {
		// Items are accepted one by one in list order. If two items belong to the same activity
		// instance, accepting the first marks the second dele, so acceptWork throws on the second
		// one.
		for (WorkListModel wlm : workLists) {
			this.acceptWork(wlm.getUuid());
		}
	}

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
			Map<String, String> mapDataFields) {
		// The caller gives the definition id; it is resolved to the definition uuid before saving,
		// because continueStartPi looks up the start activity by that uuid.
		ProcessDefineModel pdm = sds.getProcessDef(pim.getProcessDefineId());
		pim.setProcessDefineUuid(pdm.getUuid());

		// The uuid comes from create and is written back onto pim, because continueStartPi and the
		// returned object both need it.
		String piUuid = pis.create(pim);
		pim.setUuid(piUuid);// 设置上

		// The engine adds the instance uuid as variable piUuid, so any URL template can use
		// ${piUuid}; a caller key of that name is overwritten, and the caller's map itself is
		// changed.
		mapDataFields.put("piUuid", piUuid);
		dis.addBatch(piUuid, mapDataFields);// 批量创建数据
		// Runs synchronously: the start activity, and every auto activity reached from it through
		// passing transfers, executes before this returns, stopping at manual or end activities.
		this.continueStartPi(pim);// 继续开始流程
		return pim;
	}

	/**
	 * ***********执行一项工作*****
	 * 
	 * @param wlUuid
	 *            工作的UUID
	 * @param mapDataFields
	 *            工作执行时回传的数据，我们得根据配置来得到数据实例的值
	 * @return 操作成功返回true,出错一定抛出异常，此返回只有true
	 */
	public boolean executeWork(String wlUuid,
			Map<String, String> mapDataFields) {
		// 得到工作对象
		WorkListModel wlm = ws.getByUuid(wlUuid);
		// 如果该工作已经被执行
		if (!wlm.getStatus().equals("doing")) {
			// Only work still in doing status may be executed; over or dele work is refused with
			// this message key.
			throw new AppException("swf.worklist.invalid");
		}

		// The chain work → activity instance → activity definition → process definition yields the
		// transfers to follow and the script bean.
		ActivityInstanceModel aim = ais.getByUuid(wlm.getAiUuid());

		ActivityDefineModel adm = sds.getActivityDefineByUuid(aim
				.getActivityDefineUuid());
		ProcessDefineModel pdm = sds.getProcessDefineByUuid(adm
				.getProcessDefineUuid());

		// Returned variables are stored before any script runs, so the after and transfer scripts
		// see the new values.
		dis.addOrUpdateBatch(aim.getPiUuid(), mapDataFields);

		ExecuteProcessHelperService ephs = this.getEPHS(pdm);

		// The after script runs once, inside executeNextActivities. If it returns false, the work
		// goes back to "doing" and nothing advances. The same work can then be executed again later.

		// 修改条件满足，去修改工作状态,并执行该活动后需要执行的活动
		wlm.setStatus("over");
		// The work is saved as over before the next activities start, so it already reads over
		// while they run; the check below reopens it if the activity stayed open.
		ws.update(wlm);

		// executeNextActivities evaluates executeAfterScript for the activity and closes it only
		// when the script returns true.
		this.executeNextActivities(adm, aim);
		// Reads the status that executeNextActivities left on the in-memory aim; if it is not
		// STATUS_RUNOVER, the work is put back to doing.
		if (!ActivityInstanceModel.STATUS_RUNOVER.equals(aim.getStatus())) {
			wlm.setStatus(WorkListModel.STATUS_DOING);
			ws.update(wlm);
		}

		return true;
	}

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
			String status) {
		return ws.getWorkList(userUuuid, userType, status);
	}

	/**
	 * 工作查看和执行中使用，传入WorkList的Uuid返回WorkListModel
	 * 
	 * @param uuid
	 *            工作的Uuid
	 * @return WorkListModel
	 */
	public WorkListModel getWorkListByUuid(String uuid) {
		return ws.getWorkListByUuid(uuid);
	}

	/** 获得活动实例 */
	public ActivityInstanceModel getActivityInstance(String activityInstanceUuid) {
		return ais.getByUuid(activityInstanceUuid);
	}

	/** 获得流程实例 */
	public ProcessInstanceModel getProcessInstanceModel(String piUuid) {
		return pis.getByUuid(piUuid);
	}

	/** 返回开始流程相关的设置值，用在查询显示 */
	public String getStartDataFieldMap(String processInstanceUuid,
			String dataFieldId) {
		// Null both when the instance has no such variable and when its stored value is null.
		DataInstanceModel dim = this.getDataFieldInstance(processInstanceUuid, dataFieldId);
		return dim == null ? null : dim.getDataValue();
	}

	/** 获的该流程实例所在的所有的活动，用于流程历史中，但不包括开始和结束活动 */
	public List<ActivityInstanceModel> getAiByPiUuid(String piUuid) {
		List<ActivityInstanceModel> list = new ArrayList<ActivityInstanceModel>();
		// One definition lookup per activity instance to read its type; only start and end
		// instances are dropped, and the ascending order of getAisOfPi is kept.
		for (ActivityInstanceModel aim : this.getAisOfPi(piUuid)) {
			String type = sds.getActivityDefineByUuid(aim.getActivityDefineUuid()).getActivityType();
			if (!ActivityDefineModel.ACTIVITY_TYPE_START.equals(type) && !ActivityDefineModel.ACTIVITY_TYPE_END.equals(type)) {
				list.add(aim);
			}
		}
		return list;
	}

	/** 获得活动实例对于的活动定义 */
	public ActivityDefineModel getActivityByAiUuid(String aiUuid) {
		return sds.getActivityDefineByUuid(ais.getByUuid(aiUuid).getActivityDefineUuid());
	}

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
			int status) {
		List<ActivityInstanceModel> list = new ArrayList<ActivityInstanceModel>();
		for (ActivityInstanceModel aim : this.getAisOfPi(piUuid)) {
			// status indexes STATUS: 0 running, 1 run-over, 2 terminated; any other value,
			// including a negative one, gives an empty list instead of an exception. Example: 1
			// keeps instances whose status equals STATUS_RUNOVER.
			if (status >= 0 && status < STATUS.length && STATUS[status].equals(aim.getStatus())) {
				list.add(aim);
			}
		}
		return list;
	}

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
			String description) {
		ProcessInstanceModel pim = pis.getByUuid(piUuid);
		// Returns false without writing when the instance is missing or newStatus lies outside
		// 0..2.
		if (pim == null || newStatus < 0 || newStatus >= STATUS.length) {
			return false;
		}
		pim.setStatus(STATUS[newStatus]);
		// When StringUtil.isEmpty reports the description empty, the stored description is kept.
		if (!StringUtil.isEmpty(description)) {
			pim.setWorkDesc(description);
		}
		pis.update(pim);
		return true;
	}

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
			ActivityInstanceModel aim) {
		// When started from a work item, that work is closed first; a null or empty fromWlUuid
		// starts the activity with no work to close.
		if (!StringUtil.isEmpty(fromWlUuid)) {
			WorkListModel from = ws.getByUuid(fromWlUuid);
			from.setStatus(WorkListModel.STATUS_OVER);
			ws.update(from);
		}
		ActivityDefineModel adm = sds.getActivityDefineByUuid(aim.getActivityDefineUuid());
		// Saved before dispatch, because the dispatched code creates work and transfer records
		// that point at aim's uuid.
		aim.setUuid(ais.create(aim));
		// Goes to the private two-argument overload, which dispatches on the activity type.
		this.startActivityInstance(adm, aim);
		return aim;
	}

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
			String description) {
		ActivityInstanceModel aim = ais.getByUuid(aiUuid);
		// Same rules as modifyProcessInstanceStatus: an unknown instance or an index outside 0..2
		// returns false and writes nothing.
		if (aim == null || newStatus < 0 || newStatus >= STATUS.length) {
			return false;
		}
		aim.setStatus(STATUS[newStatus]);
		if (!StringUtil.isEmpty(description)) {
			aim.setWorkDesc(description);
		}
		ais.update(aim);
		return true;
	}

	/**
	 * 根据活动定义和流程实例直接取得打开的连接(页面使用) 这个方法在工作执行的时候使用,直接查询数据集中的数据，并且替换${}中的数据
	 * 显示在界面上
	 */
	public String getManualJspLinkStr(WorkListModel wlm) {
		// Rebuilt from the definition's URL template with the current variable values, so it can
		// differ from the opeUrl stored on the work when the work was created.
		ActivityInstanceModel aim = ais.getByUuid(wlm.getAiUuid());
		return this.getManulOpeUrl(sds.getActivityDefineByUuid(aim.getActivityDefineUuid()), aim);
	}

	/**
	 * 接受工作(该工作就是我的,其它人也看不到)
	 * 
	 * @param wlmUuid
	 *            工作的Uuid
	 */
	public void acceptWork(String wlmUuid) {
		// Opening the work makes it "doing"; work that is already over or returned can't be taken.
		WorkListModel wlm = ws.getWorkListByUuid(wlmUuid);
		if (!WorkListModel.STATUS_DOING.equals(wlm.getStatus())) {
			throw new AppException("swf.worklist.invalid");
		}
		// The other open work of the same activity is taken away from its users.
		for (WorkListModel other : this.getWorksOfAi(wlm.getAiUuid())) {
			// Work that is already over keeps its status, and the accepted work itself is skipped
			// by uuid; every other work of the activity, doing or already dele, is set to dele.
			if (!other.getUuid().equals(wlmUuid) && !WorkListModel.STATUS_OVER.equals(other.getStatus())) {
				other.setStatus(WORK_DELE);
				ws.update(other);
			}
		}
	}

	/**
	 * 拒绝工作，退回工作
	 * 
	 * @param wlmUuid
	 *            工作的Uuid
	 * @param description
	 *            退回描述
	 */
	public void returnWork(String wlmUuid, String description) {
		WorkListModel wlm = ws.getByUuid(wlmUuid);
		// Any status becomes dele with the reason as description; the activity instance is not
		// touched and no replacement work is created.
		wlm.setStatus(WORK_DELE);
		wlm.setWorkDesc(description);
		ws.update(wlm);
	}

	/**
	 * @param piUuid
	 *            流程的Uuid
	 * @param transferStatus
	 *            0为全部转移，1为完成的，2为未完成的
	 * @return List<TransferDefineModel>
	 */
	public List<TransferDefineModel> getTransitions(String piUuid,
			int transferStatus) {
		// the transfers this instance has passed
		Set<String> passed = new HashSet<String>();
		// One transfer-instance query per activity instance; the set holds the uuids of transfer
		// definitions this instance passed, so a transfer passed twice counts once.
		for (ActivityInstanceModel aim : this.getAisOfPi(piUuid)) {
			TransferInstanceQueryModel qm = new TransferInstanceQueryModel();
			qm.setAiUuid(aim.getUuid());
			qm.getMapCondition().put("aiUuid", ConditionOpTypeEnum.EQ.getCode());
			for (TransferInstanceModel tim : tis.getByCondition(qm)) {
				passed.add(tim.getTransferDefineUuid());
			}
		}
		List<TransferDefineModel> list = new ArrayList<TransferDefineModel>();
		// Every transfer of the definition is found by walking each activity's outgoing transfers,
		// then filtered: 0 keeps all, 1 only passed, 2 only unpassed, and any other value keeps
		// none. Example: with transfers T1 and T2 and only T1 passed, 1 gives [T1] and 2 gives
		// [T2].
		for (ActivityDefineModel adm : sds.getAllActivities(pis.getByUuid(piUuid).getProcessDefineUuid())) {
			for (TransferDefineModel tdm : sds.getNextTransfer(adm.getUuid())) {
				boolean over = passed.contains(tdm.getUuid());
				if (transferStatus == 0 || (transferStatus == 1 && over) || (transferStatus == 2 && !over)) {
					list.add(tdm);
				}
			}
		}
		return list;
	}

	public DataInstanceModel getDataFieldInstance(String piUuid,
			String dataFieldId) {
		// Loads the whole variable map of the instance to pick one key; null when the variable
		// does not exist.
		return dis.getDataInstanceByPiUuid(piUuid).get(dataFieldId);
	}

	public boolean modifyDataField(DataInstanceModel dfim) {
		// Only an existing variable is changed, found by piUuid and dataId, and only its value is
		// copied from dfim; false means nothing was written.
		DataInstanceModel dim = this.getDataFieldInstance(dfim.getPiUuid(), dfim.getDataId());
		if (dim == null) {
			return false;
		}
		dim.setDataValue(dfim.getDataValue());
		dis.update(dim);
		return true;
	}

	/****
	 * 根据活动的uuid获取活动有关的所有工作
	 * 
	 * @param aiUuid
	 *            活动实例的uuid
	 * @param status
	 *            状态 0表示未处理状态，1表示已拒绝状态，2表示已完成状态 999为所有
	 * @return List<WorkListModel>
	 * */
	public List<WorkListModel> getWorkListByAiUuid(String aiUuid, int status) {
		List<WorkListModel> list = new ArrayList<WorkListModel>();
		for (WorkListModel wlm : this.getWorksOfAi(aiUuid)) {
			// Maps work status to the parameter's codes: over → 2, dele → 1, anything else such as
			// doing → 0, and 999 keeps all. Example: status 1 returns the works that were returned
			// or displaced by another user's accept.
			int code = WorkListModel.STATUS_OVER.equals(wlm.getStatus()) ? 2 : WORK_DELE.equals(wlm.getStatus()) ? 1 : 0;
			if (status == 999 || status == code) {
				list.add(wlm);
			}
		}
		return list;
	}

	/**
	 * 通过给定的活动实例得到下面的允许处理该工作的用户的Uuid列表
	 * 
	 * @param aim
	 * @return
	 */
	public List<String> getDefineUserForAI(ActivityInstanceModel aim) {
		// the performer script answers "userType,userUuid[,userUuid...]"
		ActivityDefineModel adm = sds.getActivityDefineByUuid(aim.getActivityDefineUuid());
		// The performer script runs again here, so the answer follows the current variables rather
		// than the users chosen when the work was made.
		String[] ss = this.getEPHS(sds.getProcessDefineByUuid(adm.getProcessDefineUuid())).executePerformerScript(adm, aim).split(",");
		// Element 0, the user type, is dropped: "T,u1,u2" gives [u1, u2], and an answer with no
		// comma gives an empty list. The sublist is copied into a new ArrayList, which the caller
		// may change.
		return new ArrayList<String>(Arrays.asList(ss).subList(1, ss.length));
	}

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
			String aiUuid, String workTopic, String workDesc, String workType) {
		ActivityInstanceModel aim = ais.getByUuid(aiUuid);
		// An unknown activity instance gives null instead of an exception.
		if (aim == null) {
			return null;
		}
		// Built like the work in executeManualActivityInstance, but the user, type, topic and
		// description come from the arguments; the other works of the activity are left unchanged.
		WorkListModel wm = new WorkListModel();
		wm.setAiUuid(aiUuid);
		wm.setUserType(workType);
		wm.setUserUuid(principalId);
		wm.setWorkTopic(workTopic);
		wm.setWorkDesc(workDesc);
		wm.setOpeUrl(this.getManulOpeUrl(sds.getActivityDefineByUuid(aim.getActivityDefineUuid()), aim));
		ws.create(wm);
		return wm;
	}

	/**
	 * 修改工作:主要用于引擎管理员干预时使用<br>
	 * 修改状态为over 并不代表该活动实例已经完成
	 * 
	 * @param wlm
	 *            要修改的工作
	 * @return boolean
	 */
	public boolean modifyWorkList(WorkListModel wlm) {
		// Saves the given work as is, with no status check and no effect on its activity instance.
		ws.update(wlm);
		return true;
	}

	/**
	 * 获得所有的可以进入或者执行 人工活动实例，供管理员强制修改或者执行使用
	 * 
	 * @param piUuid
	 *            流程Uuid
	 * @return List<ActivityDefineModel> 所有的可手动完成管理员预备活动定义
	 */
	public List<ActivityDefineModel> getBeforeManualDoActivitys(String piUuid) {
		List<ActivityDefineModel> list = new ArrayList<ActivityDefineModel>();
		// Lists every manual activity definition of the instance's process, whether or not an
		// instance of it exists yet.
		for (ActivityDefineModel adm : sds.getAllActivities(pis.getByUuid(piUuid).getProcessDefineUuid())) {
			if (ActivityDefineModel.ACTIVITY_TYPE_MANUAL.equals(adm.getActivityType())) {
				list.add(adm);
			}
		}
		return list;
	}

	/**
	 * 获得为某一个流程执行的所有用户标识,供管理员流程通知使用
	 * 
	 * @param piUuid
	 *            流程UUID
	 * @return List<String>
	 */
	public List<String> getAllWorkUserByPiUuid(String piUuid) {
		// LinkedHashSet drops repeated users and keeps the order of first appearance, activity by
		// activity; works of every status, dele included, are counted.
		Set<String> users = new LinkedHashSet<String>();
		for (ActivityInstanceModel aim : this.getAisOfPi(piUuid)) {
			for (WorkListModel wlm : this.getWorksOfAi(aim.getUuid())) {
				users.add(wlm.getUserUuid());
			}
		}
		return new ArrayList<String>(users);
	}

	/** 该流程实例的所有活动实例，按创建顺序 */
	private List<ActivityInstanceModel> getAisOfPi(String piUuid) {
		ActivityInstanceQueryModel qm = new ActivityInstanceQueryModel();
		qm.setPiUuid(piUuid);
		// Registers EQ as the operator for the piUuid property, so the query matches that value
		// exactly; the ascending sort gives the order the callers rely on.
		qm.getMapCondition().put("piUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.setSortType("asc");
		return ais.getByCondition(qm);
	}

	/** 该活动实例的所有工作，按创建顺序 */
	private List<WorkListModel> getWorksOfAi(String aiUuid) {
		WorkListQueryModel qm = new WorkListQueryModel();
		qm.setAiUuid(aiUuid);
		qm.getMapCondition().put("aiUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.setSortType("asc");
		return ws.getByCondition(qm);
	}

	/** 继续开始 流程 ，此方法被startProcessInstance 调用，是top方法 */
	private void continueStartPi(ProcessInstanceModel pim) {

		// Uses the definition uuid set in startProcessInstance; the start instance is saved before
		// dispatch so that transfer records can point at its uuid.
		ActivityDefineModel adm = sds.getStartActivityDefine(pim
				.getProcessDefineUuid());
		ActivityInstanceModel aim = new ActivityInstanceModel();
		aim.setActivityDefineUuid(adm.getUuid());
		aim.setPiUuid(pim.getUuid());

		aim.setWorkTopic("流程启动");
		aim.setWorkDesc("");

		String aiUuid = ais.create(aim);
		aim.setUuid(aiUuid);

		this.startActivityInstance(adm, aim);
	}

	/**
	 * 开始执行具体类型的活动实例
	 */
	private void startActivityInstance(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
		// A type other than start, auto, manual or end does nothing, so the process does not move
		// on from that activity.
		if (adm.getActivityType().equals("start")) {
			this.executeStartActivityInstance(adm, aim);
		} else if (adm.getActivityType().equals("auto")) {
			this.executeAutoActivityInstance(adm, aim);
		} else if (adm.getActivityType().equals("manual")) {
			this.executeManualActivityInstance(adm, aim);
		} else if (adm.getActivityType().equals("end")) {
			this.executeEndActivityInstance(adm, aim);
		}
	}

	/**
	 * *****************内部使用，当前活动执行后去执行后面代办的活动实例
	 * 
	 */
	private void executeNextActivities(ActivityDefineModel adm,
			ActivityInstanceModel aim) {

		ProcessDefineModel pdm = sds.getProcessDefineByUuid(adm
				.getProcessDefineUuid());
		ExecuteProcessHelperService ephs = this.getEPHS(pdm);

		// The after script decides whether the activity is done; false leaves it open, creates no
		// activities and follows no transfers.
		boolean needNext = ephs.executeAfterScript(adm, aim);
		if (!needNext)
			return;

		// Closed and saved before any transfer is tested; executeWork later reads this in-memory
		// status.
		aim.setStatus("over");
		ais.update(aim);

		List<TransferDefineModel> nextTransfers = sds.getNextTransfer(adm
				.getUuid());
		for (TransferDefineModel tdm : nextTransfers) { // 是否开始下一个节点活动
			// Every transfer whose script returns true is followed, so several branches can start;
			// if none passes, the activity is over but nothing new starts. Each next activity runs
			// depth-first through startActivityInstance before the next transfer is tested.
			if (ephs.executeTransferScript(tdm, aim)) {
				// ----1系列创建活动实例 ，同时判断开始活动，自动活动，人工活动，结束活动
				ActivityDefineModel tempAdm = sds.getActivityDefineByUuid(tdm
						.getToActivityUuid());
				ActivityInstanceModel tempAim = new ActivityInstanceModel();
				tempAim.setActivityDefineUuid(tempAdm.getUuid());
				tempAim.setPiUuid(aim.getPiUuid());
				tempAim.setWorkTopic(tempAdm.getName());
				tempAim.setWorkDesc(tempAdm.getDescription());

				String aiUuid = ais.create(tempAim);
				tempAim.setUuid(aiUuid); // 保证为系统生成的UUID
				// -----2 保存转移对象
				TransferInstanceModel tim = new TransferInstanceModel();

				// Records which activity instance passed which transfer definition; getTransitions
				// reads these records to split passed from unpassed transfers.
				tim.setAiUuid(aim.getUuid());
				tim.setTransferDefineUuid(tdm.getUuid());
				tim.setStatus("Pass");
				tis.create(tim);
				// ------3 开始该活动
				this.startActivityInstance(tempAdm, tempAim);

			}
		}

	}

	// 按流程id(首字母小写)和版本号拼出对应的脚本执行Bean名称
	private ExecuteProcessHelperService getEPHS(ProcessDefineModel pdm) {

		// Example: process id "Order" with pdversion 2 gives bean name "order_2EPHServiceImpl". An
		// empty id throws in substring, and a name with no bean makes getBean throw.
		return (ExecuteProcessHelperService) ctx.getBean(pdm.getId().substring(
				0, 1).toLowerCase()
				+ pdm.getId().substring(1) + "_" + pdm.getPdversion()
				+ "EPHServiceImpl");
	}

	private void executeStartActivityInstance(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
		ProcessDefineModel pdm = sds.getProcessDefineByUuid(adm
				.getProcessDefineUuid());
		ExecuteProcessHelperService ephs = this.getEPHS(pdm);

		// --------执行扫描流程定义，中间带${}的处理-----
		if (!StringUtil.isEmpty(adm.getImplementationStr())) {
			ephs.executeActivityImplementsScript(adm, aim);
		}
		this.executeNextActivities(adm, aim); // 开始下一步
		
	}

	private void executeAutoActivityInstance(ActivityDefineModel adm,
			ActivityInstanceModel aim) {

		// Auto activities take exactly the start path: script, after script, then transfers, with
		// no user work.
		executeStartActivityInstance(adm, aim);

	}

	private void executeManualActivityInstance(ActivityDefineModel adm,
			ActivityInstanceModel aim) {

		ProcessDefineModel pdm = sds.getProcessDefineByUuid(adm
				.getProcessDefineUuid());
		ExecuteProcessHelperService ephs = this.getEPHS(pdm);

		// --------执行扫描流程定义，中间带${}的处理-----
		if (!StringUtil.isEmpty(adm.getImplementationStr())) {
			ephs.executeActivityImplementsScript(adm, aim);
		}
		// ---执行参与者脚本------------------------------
		String userStr = ephs.executePerformerScript(adm, aim);
		// The answer is read as "userType,userUuid"; only the first user gets a work item, while
		// getDefineUserForAI returns all. An answer with no comma throws on ss[1].
		String[] ss = userStr.split(",");

		String userType = ss[0];
		String userUuid = ss[1];
		// ----------------------------------
		WorkListModel wm = new WorkListModel();
		wm.setAiUuid(aim.getUuid());
		wm.setUserType(userType);
		wm.setUserUuid(userUuid);
		wm.setWorkTopic(aim.getWorkTopic());
		wm.setWorkDesc(aim.getWorkDesc());
		// The URL is resolved once, now, with the current variables, and stored on the work.
		wm.setOpeUrl(this.getManulOpeUrl(adm, aim));

		// Nothing more runs here: the activity waits until executeWork is called for this work.
		ws.create(wm);
	}

	private String getManulOpeUrl(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
		Map<String, DataInstanceModel> mapDataInstance = dis
				.getDataInstanceByPiUuid(aim.getPiUuid());
		String strUrl = adm.getOpeUrl();
		if (StringUtil.isEmpty(strUrl))
			return "";

		// Each pass replaces every occurrence of the first ${name} found with that variable's
		// value, then searches again from the start. Example: "/edit?id=${piUuid}" with piUuid P1
		// becomes "/edit?id=P1". A value that itself contains ${ is expanded again, and a missing
		// } or an unknown variable throws.
		int site = strUrl.indexOf("${");
		while (site >= 0) {
			int site2 = strUrl.indexOf("}", site + 2);
			String dataId = strUrl.substring(site + 2, site2);
			strUrl = strUrl.replace("${" + dataId + "}", mapDataInstance.get(
					dataId).getDataValue());
			site = strUrl.indexOf("${");
		}

		return strUrl;
	}

	private void executeEndActivityInstance(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
		ProcessDefineModel pdm = sds.getProcessDefineByUuid(adm
				.getProcessDefineUuid());
		ExecuteProcessHelperService ephs = this.getEPHS(pdm);

		// --------执行扫描流程定义，中间带${}的处理-----
		if (!StringUtil.isEmpty(adm.getImplementationStr())) {
			ephs.executeActivityImplementsScript(adm, aim);
		}
		// -----更新活动为完成------
		aim.setStatus("over");
		// The end activity is closed without the after script and follows no transfers, then the
		// whole process instance is marked over.
		ais.update(aim);

		// ---将该流程实例设置为结束
		pis.setPIOver(aim.getPiUuid());
	}
	
	public void testOrder1(){

		// Manual run used by main: loads one fixed work item, prints it and executes it with a
		// null variable map.
		WorkListModel wm=this.getWorkListByUuid("WorkList0000000263");
		System.out.println("wls===" + wm);
		this.executeWork(wm.getUuid(), null);
		
		
	}
	
	public static void main(String[] args) {
		// Builds a full application context from five classpath XML files and hands it to
		// ServiceLocator before fetching this bean by its default name.
		ApplicationContext ctx = new ClassPathXmlApplicationContext(new String[] {
				"applicationContext.xml",
				"applicationContext-msg.xml",
				"applicationContext-tx.xml",
				"applicationContext-memcached.xml",
				"applicationContext-mogolifs.xml" });
		ServiceLocator.getInstance(ctx);

		SwfInstanceServiceImpl t = (SwfInstanceServiceImpl) ctx
				.getBean("swfInstanceServiceImpl");
		t.testOrder1();
	}

}
