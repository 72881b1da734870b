/*
 * Persistence service for process instances. It stamps bookkeeping fields and a default status on
 * create, and refreshes the operator and time on update. Marking an instance as over is passed to
 * the DAO.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.dao.ProcessInstanceDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.service.ProcessInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProcessInstanceServiceImpl extends BaseServiceImpl<ProcessInstanceModel, ProcessInstanceQueryModel> implements ProcessInstanceService {

	/**
	 * Typed DAO, needed for setPIOver.
	 */
	private ProcessInstanceDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(ProcessInstanceDAO dao) {
		this.myDao = dao;
		// The base CRUD and setPIOver share this one DAO.
		super.setDao(dao);
	}

	@Override
	public String create(ProcessInstanceModel m) {
		// The uuid comes from UuidService under the key "ProcessInstance" with the argument 10.
		m.setUuid(us.getNextUuid("ProcessInstance", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// STATUS_RUNNING is set only when status is null, so a caller can create an instance with
		// another status.
		if (m.getStatus() == null) {
			m.setStatus(ProcessInstanceModel.STATUS_RUNNING);
		}
		return super.create(m);
	}

	@Override
	public void update(ProcessInstanceModel m) {
		// Update only refreshes the operator and time.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public void setPIOver(String piUuid) {
		// The uuid goes to the DAO unchanged. What counts as over is decided in the DAO.
		myDao.setPIOver(piUuid);
	}
}
