/*
 * Finance account DAO that adds, to the generic operations, a lookup of the live account for a
 * merchant account uuid.
 */
package com.garrovia.b2b2c.finance.storefinanceaccount.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;

public interface StoreFinanceAccountDAO extends BaseDAO<StoreFinanceAccountModel, StoreFinanceAccountModel> {

	/** 商家账户的有效财务账户，没有时为 null */
	public StoreFinanceAccountModel getByAccountUuid(String accountUuid);
}
