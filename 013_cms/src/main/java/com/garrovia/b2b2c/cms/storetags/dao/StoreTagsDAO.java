/*
 * DAO for store tags that adds a lookup of the live tags a store gave to one member, on top of
 * BaseDAO.
 */
package com.garrovia.b2b2c.cms.storetags.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;

import java.util.List;

public interface StoreTagsDAO extends BaseDAO<StoreTagsModel, StoreTagsModel> {

	/**
	 * 店铺给该会员打的有效标签
	 */
	List<StoreTagsModel> getByStoreUuidAndCustomerUuid(String storeUuid, String customerUuid);
}
