/*
 * Store-level service that implements both the generic CRUD contract and the cross-module
 * interactive contract. setMyDao keeps the DAO in myDao for the custom position query and also
 * registers it with the base for the example query. The position lookup is delegated directly,
 * while the list method builds a store-and-delete-flag filter sorted by position.
 */
package com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.customermgr.customerstorelevel.dao.CustomerStoreLevelDAO;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.CustomerStoreLevelInteractive;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.CustomerStoreLevelService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerStoreLevelServiceImpl extends BaseServiceImpl<CustomerStoreLevelModel, CustomerStoreLevelModel>
		implements CustomerStoreLevelService, CustomerStoreLevelInteractive {

	/**
	 * Typed reference needed because getPosition exists only on CustomerStoreLevelDAO, not on the
	 * base DAO type.
	 */
	private CustomerStoreLevelDAO myDao = null;

	@Autowired
	public void setMyDao(CustomerStoreLevelDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public int getPosition(String storeUuid, String customerUuid) {
		// Passes straight through with no empty check; a member with no live relation gets 0.
		return myDao.getPosition(storeUuid, customerUuid);
	}

	public List<CustomerStoreLevelModel> getStoreLevelModelList(String storeUuid) {
		// An empty store uuid returns a new empty list without querying.
		if (StringUtil.isEmpty(storeUuid)) {
			return new ArrayList<CustomerStoreLevelModel>();
		}
		CustomerStoreLevelModel qm = new CustomerStoreLevelModel();
		qm.setStoreUuid(storeUuid);
		qm.setDelFlag("1");
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		// Ascending position puts the lowest level first, since a larger position means a higher
		// level.
		qm.setSortName("position");
		qm.setSortType("asc");
		return getByCondition(qm);
	}
}
