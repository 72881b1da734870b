/*
 * Fills audit and ownership fields before delegating to the generic service, and turns delete into
 * a soft delete by setting delFlag to '2' and updating the row. The two lookups pass straight
 * through to the role DAO.
 */
package com.garrovia.b2b2c.store.storerole.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storerole.dao.StoreRoleDAO;
import com.garrovia.b2b2c.store.storerole.service.StoreRoleService;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 商家-角色表 服务实现类
 *
 */
@Service
@Transactional
public class StoreRoleServiceImpl extends BaseServiceImpl<StoreRoleModel, StoreRoleQueryModel> implements
		StoreRoleService {
	private StoreRoleDAO myDao = null;

	/**
	 * Keeps the typed DAO for the custom lookups and hands the same instance to the base class, so
	 * the inherited CRUD uses it too.
	 */
	@Autowired
	public void setMyDao(StoreRoleDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreRoleModel m) {
		//生成uuid
		m.setUuid(us.getNextUuid());
		// New roles start with delFlag '1', and the operator and the owning account both come from
		// the logged-in store user.
		m.setDelFlag("1");
		//操作员
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		//创建时间
		m.setCreateTime(DateFormatHelper.getNowTimeStr());
		//商家
		m.setAccountUuid(LoginUserHelper.getStoreLoginUserUuid());
		
		String ret = super.create(m);
		return ret;
	}

	@Override
	public void update(StoreRoleModel m) {
		// Because this forces '1', updating a role also clears a '2' deletion mark.
		m.setDelFlag("1");
		//操作员
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public void delete(StoreRoleModel m) {
		m.setDelFlag("2");
		//操作员
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// This calls update, not delete, so the row stays and the DAO queries skip it by its '2'
		// flag.
		super.update(m);
	}

	@Autowired
	private UuidService us;

	@Override
	public List<StoreRoleModel> getStoreRoleModelsByDeptUuid(String deptuuid) {
		return myDao.getStoreRoleModelsByDeptUuid(deptuuid);
	}

	@Override
	public List<StoreRoleModel> getStoreRoleModelByEmployeeUuid(String uuid) {
		return myDao.getStoreRoleModelByEmployeeUuid(uuid);
	}
}
