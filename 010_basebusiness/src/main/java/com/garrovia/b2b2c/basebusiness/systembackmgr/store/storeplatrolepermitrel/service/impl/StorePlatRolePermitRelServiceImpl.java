/*
 * Transactional Spring service for role–permission relations. The injected DAO is handed to the
 * base class for generic CRUD and is also kept in a typed field, so the role lookup can reach a
 * DAO method the base type does not declare.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.dao.StorePlatRolePermitRelDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.service.StorePlatRolePermitRelService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo.StorePlatRolePermitRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePlatRolePermitRelServiceImpl extends BaseServiceImpl<StorePlatRolePermitRelModel, StorePlatRolePermitRelModel> implements StorePlatRolePermitRelService {

	/**
	 * Typed reference to the same DAO passed to the base class; it stays null until Spring calls
	 * setMyDao.
	 */
	private StorePlatRolePermitRelDAO myDao = null;

	@Autowired
	public void setMyDao(StorePlatRolePermitRelDAO dao) {
		this.myDao = dao;
		// The same instance is given to BaseServiceImpl, so the typed field and the base class
		// share one DAO.
		super.setDao(dao);
	}

	public List<StorePlatRolePermitRelModel> getAllPermitRelsByRoleUuid(String platRoleUuid) {
		// Passes the role uuid through unchanged; blank or unknown values are left for the DAO
		// query to handle.
		return myDao.getAllPermitRelsByRoleUuid(platRoleUuid);
	}
}
