/*
 * Service for platform store role-menu links. Inherited CRUD runs on the DAO given to
 * BaseServiceImpl. The one lookup by role uuid goes through the same DAO, kept with its own type
 * in myDao.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.dao.StorePlatRoleMenuRelDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.service.StorePlatRoleMenuRelService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo.StorePlatRoleMenuRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePlatRoleMenuRelServiceImpl extends BaseServiceImpl<StorePlatRoleMenuRelModel, StorePlatRoleMenuRelModel> implements StorePlatRoleMenuRelService {

	/**
	 * This is the same instance the base class holds; the typed field reaches
	 * getAllRelsByRoleUuid, which is declared on StorePlatRoleMenuRelDAO rather than on the base
	 * type.
	 */
	private StorePlatRoleMenuRelDAO myDao = null;

	@Autowired
	public void setMyDao(StorePlatRoleMenuRelDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	/**
	 * platRoleUuid is not checked here; it goes to the DAO unchanged.
	 */
	public List<StorePlatRoleMenuRelModel> getAllRelsByRoleUuid(String platRoleUuid) {
		return myDao.getAllRelsByRoleUuid(platRoleUuid);
	}
}
