/*
 * Service for platform store menus that adds nothing to BaseServiceImpl. It overrides neither
 * create nor update, so no uuid or audit fields are stamped at this level.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.dao.StorePlatMenuDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.service.StorePlatMenuService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StorePlatMenuServiceImpl extends BaseServiceImpl<StorePlatMenuModel, StorePlatMenuModel> implements StorePlatMenuService {

	/**
	 * Spring injects the menu DAO here and passes it to the base class, which every inherited
	 * operation then uses.
	 */
	@Autowired
	public void setMyDao(StorePlatMenuDAO dao) {
		super.setDao(dao);
	}
}
