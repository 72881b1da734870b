/*
 * DAO for store member levels that adds a lookup of a member's highest level position in one
 * store.
 */
package com.garrovia.b2b2c.customermgr.customerstorelevel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;

public interface CustomerStoreLevelDAO extends BaseDAO<CustomerStoreLevelModel, CustomerStoreLevelModel> {

	/**
	 * 会员在店铺中的等级的 position，店铺未给其等级时为 0
	 */
	int getPosition(String storeUuid, String customerUuid);
}
