/*
 * Service for departments. create, update and delete stamp the operator and time from the
 * logged-in store user before saving through the base service. create also binds the department to
 * that user's uuid as its account. delete only marks the row and does not remove it.
 */
package com.garrovia.b2b2c.store.storedept.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storedept.dao.StoreDeptDAO;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家部门信息 服务实现类：部门属于当前登录的商家
 */
@Service
@Transactional
public class StoreDeptServiceImpl extends BaseServiceImpl<StoreDeptModel, StoreDeptQueryModel> implements StoreDeptService {

	private StoreDeptDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreDeptDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreDeptModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		m.setCreateTime(DateFormatHelper.getNowTimeStr());
		// Ownership comes from the login session, not from m, so a department is created under the
		// current login user's uuid.
		m.setAccountUuid(LoginUserHelper.getStoreLoginUserUuid());
		return super.create(m);
	}

	@Override
	public void update(StoreDeptModel m) {
		// Resets delFlag to "1", so updating a department marked "2" brings it back.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public void delete(StoreDeptModel m) {
		// Soft delete: setting delFlag "2" and calling update keeps the row in the table.
		m.setDelFlag("2");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}
}
