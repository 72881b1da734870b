/*
 * Service for platform store roles that adds nothing to BaseServiceImpl and is typed with
 * StorePlatRoleQueryModel for queries. It has no overrides, so no uuid or audit fields are filled
 * in at this level.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.dao.StorePlatRoleDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.service.StorePlatRoleService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePlatRoleServiceImpl extends BaseServiceImpl<StorePlatRoleModel, StorePlatRoleQueryModel> implements StorePlatRoleService {

	/**
	 * Spring calls this when wiring the bean, handing the role DAO to the base class.
	 */
	@Autowired
	public void setMyDao(StorePlatRoleDAO dao) {
		super.setDao(dao);
	}
}
