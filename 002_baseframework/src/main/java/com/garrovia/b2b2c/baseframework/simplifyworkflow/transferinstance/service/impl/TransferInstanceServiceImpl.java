/*
 * Persistence service for transfer instances. create stamps the uuid, delFlag, operator and time,
 * and update refreshes the operator and time. All other operations are the inherited
 * BaseServiceImpl ones.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.dao.TransferInstanceDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.service.TransferInstanceService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TransferInstanceServiceImpl extends BaseServiceImpl<TransferInstanceModel, TransferInstanceQueryModel> implements TransferInstanceService {

	/**
	 * Kept in the same form as the sibling services, though only the base class uses the DAO here.
	 */
	private TransferInstanceDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(TransferInstanceDAO dao) {
		this.myDao = dao;
		// The base class gets the DAO through setDao, and all inherited CRUD goes through it.
		super.setDao(dao);
	}

	@Override
	public String create(TransferInstanceModel m) {
		// The uuid comes from UuidService under the key "TransferInstance" with the argument 10.
		m.setUuid(us.getNextUuid("TransferInstance", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(TransferInstanceModel m) {
		// Update leaves uuid and delFlag as given.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}
}
