/*
 * Transactional Spring service for departments whose behaviour is entirely inherited CRUD. Its
 * only work is to receive the department DAO from Spring and pass it to the base class.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.dao.SysDeptDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.service.SysDeptService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo.SysDeptModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SysDeptServiceImpl extends BaseServiceImpl<SysDeptModel, SysDeptModel> implements SysDeptService {

	/**
	 * Setter injection lets the typed DAO be handed to BaseServiceImpl.setDao; this class keeps no
	 * field of its own for it.
	 */
	@Autowired
	public void setMyDao(SysDeptDAO dao) {
		super.setDao(dao);
	}
}
