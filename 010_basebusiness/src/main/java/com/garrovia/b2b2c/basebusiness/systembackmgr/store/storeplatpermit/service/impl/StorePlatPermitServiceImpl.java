/*
 * Service for platform store permits that adds nothing to BaseServiceImpl. It has no create or
 * update override, so no uuid or audit fields are filled in at this level.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.dao.StorePlatPermitDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.service.StorePlatPermitService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePlatPermitServiceImpl extends BaseServiceImpl<StorePlatPermitModel, StorePlatPermitModel> implements StorePlatPermitService {

	/**
	 * Wires the permit DAO into the base class; until Spring calls this, the inherited operations
	 * have no DAO.
	 */
	@Autowired
	public void setMyDao(StorePlatPermitDAO dao) {
		super.setDao(dao);
	}
}
