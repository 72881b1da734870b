/*
 * Persistence service for activity instances. It stamps bookkeeping fields and a default status on
 * create, and refreshes the operator and time on update. Ending a process instance's activities is
 * passed to the DAO.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.dao.ActivityInstanceDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.service.ActivityInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActivityInstanceServiceImpl extends BaseServiceImpl<ActivityInstanceModel, ActivityInstanceQueryModel> implements ActivityInstanceService {

	/**
	 * Typed DAO, needed for overAIS.
	 */
	private ActivityInstanceDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(ActivityInstanceDAO dao) {
		this.myDao = dao;
		// The base CRUD and overActivityInstance share this one DAO.
		super.setDao(dao);
	}

	@Override
	public String create(ActivityInstanceModel m) {
		// The uuid comes from UuidService under the key "ActivityInstance" with the argument 10.
		m.setUuid(us.getNextUuid("ActivityInstance", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// STATUS_RUNNING is filled in only when the caller left status null. A status the caller
		// set is kept.
		if (m.getStatus() == null) {
			m.setStatus(ActivityInstanceModel.STATUS_RUNNING);
		}
		return super.create(m);
	}

	@Override
	public void update(ActivityInstanceModel m) {
		// Update only refreshes the operator and time.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public void overActivityInstance(String piUuid, String... activityDefineIds) {
		// The varargs may be empty. The process-instance uuid and the activity-definition ids go
		// to the DAO unchanged.
		myDao.overAIS(piUuid, activityDefineIds);
	}
}
