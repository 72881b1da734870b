/*
 * Persistence service for ModulesModel rows. create and update stamp bookkeeping fields before
 * handing off to BaseServiceImpl. Module lookup by id is passed straight to the DAO.
 */
package com.garrovia.b2b2c.baseframework.modulesmgr.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.modulesmgr.dao.ModulesDAO;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ModulesServiceImpl extends BaseServiceImpl<ModulesModel, ModulesQueryModel> implements ModulesService {

	/**
	 * Typed DAO reference, kept so getModelById can call the module-specific query.
	 */
	private ModulesDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(ModulesDAO dao) {
		this.myDao = dao;
		// Both references point to one DAO, so base CRUD and the id lookup share it.
		super.setDao(dao);
	}

	@Override
	public String create(ModulesModel m) {
		// The uuid comes from UuidService under the key "Modules" with the argument 10.
		m.setUuid(us.getNextUuid("Modules", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(ModulesModel m) {
		// Unlike most of the services here, update also sets delFlag back to "1", so any other
		// value a caller set is overwritten.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public ModulesModel getModelById(String moduleId) {
		// The id is passed to the DAO unchanged. Whether a missing module gives null depends on
		// the DAO.
		return myDao.getModelById(moduleId);
	}
}
