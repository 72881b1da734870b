/*
 * Counts a store's live customer-level relation rows through the inherited base CRUD service. The
 * injected DAO is handed to the base class. The count method then builds an equality query on
 * storeUuid and on delFlag "1", the live-row marker, and calls the inherited getCount.
 */
package com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevelrel.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.dao.CustomerStoreLevelRelDAO;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.vo.CustomerStoreLevelRelModel;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevelrel.CustomerStoreLevelRelService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerStoreLevelRelServiceImpl extends BaseServiceImpl<CustomerStoreLevelRelModel, CustomerStoreLevelRelModel>
		implements CustomerStoreLevelRelService {

	/**
	 * Spring calls this at injection, before any business call, so inherited methods such as
	 * getCount have a DAO to work with.
	 */
	@Autowired
	public void setMyDao(CustomerStoreLevelRelDAO dao) {
		super.setDao(dao);
	}

	public int getStoreCustomerCountByStoreUuid(String storeUuid) {
		// An empty storeUuid returns 0 without querying.
		if (StringUtil.isEmpty(storeUuid)) {
			return 0;
		}
		CustomerStoreLevelRelModel qm = new CustomerStoreLevelRelModel();
		qm.setStoreUuid(storeUuid);
		qm.setDelFlag("1");
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		return getCount(qm);
	}
}
