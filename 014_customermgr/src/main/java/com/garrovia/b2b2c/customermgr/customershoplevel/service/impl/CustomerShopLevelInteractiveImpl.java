/*
 * Lists every live platform member level through the inherited example query. setMyDao binds the
 * level DAO into BaseServiceImpl, and the query filters only on delete flag "1", with no store or
 * other scope.
 */
package com.garrovia.b2b2c.customermgr.customershoplevel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.customermgr.customershoplevel.dao.CustomerShopLevelDAO;
import com.garrovia.b2b2c.customermgr.customershoplevel.service.CustomerShopLevelInteractive;
import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerShopLevelInteractiveImpl extends BaseServiceImpl<CustomerShopLevelModel, CustomerShopLevelModel> implements CustomerShopLevelInteractive {

	@Autowired
	public void setMyDao(CustomerShopLevelDAO dao) {
		super.setDao(dao);
	}

	public List<CustomerShopLevelModel> getShopLevelModelList() {
		CustomerShopLevelModel qm = new CustomerShopLevelModel();
		// The delete flag is the only filter, so every live level on the platform is returned.
		qm.setDelFlag("1");
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		// Only the direction is set; the sort column is whatever the base query uses by default.
		qm.setSortType("asc");
		return getByCondition(qm);
	}
}
