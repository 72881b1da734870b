/*
 * Manages the rows that grant platform store roles to a store account. saveRelatedRole replaces an
 * account's whole role set. It first removes the old rows through the DAO. It then builds one row
 * per role uuid and saves each through this class's create, which fills in the uuid and audit
 * fields. The two read methods pass the account uuid straight to the DAO.
 */
package com.garrovia.b2b2c.store.storerolerel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storerolerel.dao.StoreRoleRelDAO;
import com.garrovia.b2b2c.store.storerolerel.service.StoreRoleRelService;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家账号与平台商家角色的关系 服务实现类：平台给商家授予角色
 */
@Service
@Transactional
public class StoreRoleRelServiceImpl extends BaseServiceImpl<StoreRoleRelModel, StoreRoleRelQueryModel> implements StoreRoleRelService {

	private StoreRoleRelDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreRoleRelDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreRoleRelModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	/**
	 * 先删除账号已有的角色，再逐个授予
	 */
	@Override
	public void saveRelatedRole(String accountUuid, String[] roleUuids) {
		// The removal and the inserts share the class-level transaction, so an unchecked exception
		// from a later create also rolls back this removal.
		myDao.removeReledRelsByAccountUuid(accountUuid);
		// A null or empty array leaves the account with no roles at all. Duplicate uuids in the
		// array each produce their own row.
		if (roleUuids != null) {
			for (String roleUuid : roleUuids) {
				StoreRoleRelModel m = new StoreRoleRelModel();
				m.setAccountUuid(accountUuid);
				m.setRoleUuid(roleUuid);
				// Calling create, not super.create, keeps the uuid and audit stamping for every
				// new row.
				create(m);
			}
		}
	}

	@Override
	public List<StoreRoleRelModel> getRelatedRole(String accountUuid) {
		return myDao.getRelatedRole(accountUuid);
	}

	@Override
	public List<String> getRelatedRoleUuid(String accountUuid) {
		return myDao.getRelatedRoleUuid(accountUuid);
	}
}
