/*
 * Service for store tags that combines the generic CRUD base with one custom DAO query. setMyDao
 * keeps the DAO both in myDao, for the custom member lookup the base type lacks, and in the base
 * through setDao, for the example-model query used by getStoreTagsModelsByStoreUuid. An empty
 * store uuid yields an empty list in the all-tags query, while the member lookup passes its
 * arguments straight to the DAO.
 */
package com.garrovia.b2b2c.cms.storetags.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.cms.storetags.dao.StoreTagsDAO;
import com.garrovia.b2b2c.cms.storetags.service.StoreTagsInteractive;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreTagsInteractiveImpl extends BaseServiceImpl<StoreTagsModel, StoreTagsModel> implements StoreTagsInteractive {

	/**
	 * Typed reference needed because getByStoreUuidAndCustomerUuid exists only on StoreTagsDAO,
	 * not on the base DAO type.
	 */
	private StoreTagsDAO myDao = null;

	@Autowired
	public void setMyDao(StoreTagsDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public List<StoreTagsModel> getByStoreUuidAndCustomerUuid(String storeUuid, String customerUuid) {
		// No empty-argument check here; matching, delete-flag filtering and uuid ordering all
		// happen in the DAO query.
		return myDao.getByStoreUuidAndCustomerUuid(storeUuid, customerUuid);
	}

	public List<StoreTagsModel> getStoreTagsModelsByStoreUuid(String storeUuid) {
		if (StringUtil.isEmpty(storeUuid)) {
			return new ArrayList<StoreTagsModel>();
		}
		StoreTagsModel qm = new StoreTagsModel();
		qm.setStoreUuid(storeUuid);
		qm.setDelFlag("1");
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		// Only the direction is set; no sort column is named, so the column is whatever the base
		// query uses by default.
		qm.setSortType("asc");
		return getByCondition(qm);
	}
}
