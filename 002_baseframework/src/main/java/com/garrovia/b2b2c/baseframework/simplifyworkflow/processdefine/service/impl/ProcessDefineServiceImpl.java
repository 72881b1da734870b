/*
 * Persistence service for process definitions. It stamps bookkeeping fields on create and update.
 * getProcessDef picks one running definition by id through a condition query built with EQ filters
 * on the query model.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.dao.ProcessDefineDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.service.ProcessDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProcessDefineServiceImpl extends BaseServiceImpl<ProcessDefineModel, ProcessDefineQueryModel> implements ProcessDefineService {

	/**
	 * Typed DAO, needed for getByCondition.
	 */
	private ProcessDefineDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(ProcessDefineDAO dao) {
		this.myDao = dao;
		// The base CRUD and getProcessDef share this one DAO.
		super.setDao(dao);
	}

	@Override
	public String create(ProcessDefineModel m) {
		// The uuid comes from UuidService under the key "ProcessDefine" with the argument 10.
		m.setUuid(us.getNextUuid("ProcessDefine", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(ProcessDefineModel m) {
		// Update only refreshes the operator and time.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public ProcessDefineModel getProcessDef(String id) {
		ProcessDefineQueryModel qm = new ProcessDefineQueryModel();
		qm.setId(id);
		qm.setStatus(ProcessDefineModel.STATUS_RUNNING);
		qm.getMapCondition().put("id", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("status", ConditionOpTypeEnum.EQ.getCode());
		// Only the sort column is set here, so the direction, and with it which version ends up
		// first, comes from the query model's default.
		qm.setSortName("pdversion");
		List<ProcessDefineModel> list = myDao.getByCondition(qm);
		// Returns null when no running definition has this id.
		return list.isEmpty() ? null : list.get(0);
	}
}
