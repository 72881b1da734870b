/*
 * Persistence service for activity definitions in the workflow. It stamps bookkeeping fields on
 * create and update. Its lookups build an ActivityDefineQueryModel: each filter value is set on
 * the model and paired with an EQ entry in mapCondition under the same field name. Single-result
 * lookups take the first row the DAO returns, or null when there is none.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.dao.ActivityDefineDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.service.ActivityDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActivityDefineServiceImpl extends BaseServiceImpl<ActivityDefineModel, ActivityDefineQueryModel> implements ActivityDefineService {

	/**
	 * Typed DAO, needed for getByCondition and getNextActivitys.
	 */
	private ActivityDefineDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(ActivityDefineDAO dao) {
		this.myDao = dao;
		// One DAO serves both the base CRUD and the queries here.
		super.setDao(dao);
	}

	@Override
	public String create(ActivityDefineModel m) {
		// The uuid comes from UuidService under the key "ActivityDefine" with the argument 10.
		m.setUuid(us.getNextUuid("ActivityDefine", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(ActivityDefineModel m) {
		// Update only refreshes the operator and time. uuid and delFlag are left as given.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public ActivityDefineModel getStartActivityDefine(String processDefinUuid) {
		ActivityDefineQueryModel qm = new ActivityDefineQueryModel();
		qm.setProcessDefineUuid(processDefinUuid);
		qm.setActivityType(ActivityDefineModel.ACTIVITY_TYPE_START);
		// The value set above is used as a filter only once its field name is registered here with
		// EQ, and the same holds for activityType below.
		qm.getMapCondition().put("processDefineUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("activityType", ConditionOpTypeEnum.EQ.getCode());
		List<ActivityDefineModel> list = myDao.getByCondition(qm);
		// When several start activities match, whichever the DAO returns first is used.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<ActivityDefineModel> getAllActivities(String processUuid) {
		ActivityDefineQueryModel qm = new ActivityDefineQueryModel();
		qm.setProcessDefineUuid(processUuid);
		qm.getMapCondition().put("processDefineUuid", ConditionOpTypeEnum.EQ.getCode());
		// Only the direction is set; the sort column is whatever the query model or DAO defaults
		// to.
		qm.setSortType("asc");
		return myDao.getByCondition(qm);
	}

	@Override
	public List<ActivityDefineModel> getNextActivitys(String processUuid, String activityUuid) {
		// Passes the process and activity uuids straight to the DAO query.
		return myDao.getNextActivitys(processUuid, activityUuid);
	}

	/**
	 * 流程定义中 id 为 activityId 的活动
	 */
	@Override
	public ActivityDefineModel getActivityDef(String processDefineUuid, String activityId) {
		ActivityDefineQueryModel qm = new ActivityDefineQueryModel();
		qm.setProcessDefineUuid(processDefineUuid);
		// The match is on the activity's id within its definition, not on its uuid, together with
		// the process definition uuid.
		qm.setId(activityId);
		qm.getMapCondition().put("processDefineUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("id", ConditionOpTypeEnum.EQ.getCode());
		List<ActivityDefineModel> list = myDao.getByCondition(qm);
		// Returns null when nothing matches, and the first row when several do.
		return list.isEmpty() ? null : list.get(0);
	}
}
