/*
 * Hibernate implementation of the finance account lookup.
 */
package com.garrovia.b2b2c.finance.storefinanceaccount.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreFinanceAccountH4Impl extends BaseH4Impl<StoreFinanceAccountModel, StoreFinanceAccountModel> implements StoreFinanceAccountDAO {

	@SuppressWarnings("unchecked")
	@Override
	public StoreFinanceAccountModel getByAccountUuid(String accountUuid) {
		// Ordering by uuid makes the pick repeatable: if several live rows share an accountUuid,
		// the one with the lowest uuid is returned.
		Query q = getH4Session().createQuery("from StoreFinanceAccountModel o where o.delFlag = '1' and o.accountUuid = :accountUuid order by o.uuid");
		q.setParameter("accountUuid", accountUuid);
		// setMaxResults(1) limits the fetch to that single row.
		List<StoreFinanceAccountModel> list = q.setMaxResults(1).list();
		return list.isEmpty() ? null : list.get(0);
	}
}
