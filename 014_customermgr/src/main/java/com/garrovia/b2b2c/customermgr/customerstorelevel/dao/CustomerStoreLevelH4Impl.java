/*
 * Resolves a member's level position in a store by joining level rows to relation rows in one HQL
 * query. A row counts only when both the level and the relation are live, and the highest position
 * wins.
 */
package com.garrovia.b2b2c.customermgr.customerstorelevel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class CustomerStoreLevelH4Impl extends BaseH4Impl<CustomerStoreLevelModel, CustomerStoreLevelModel> implements CustomerStoreLevelDAO {

	@SuppressWarnings("unchecked")
	public int getPosition(String storeUuid, String customerUuid) {
		// An implicit join on o.uuid = r.levelUuid; the relation row supplies the store and
		// member, and the level row supplies position.
		Query q = getH4Session().createQuery("select o.position from CustomerStoreLevelModel o, CustomerStoreLevelRelModel r"
				+ " where o.uuid=r.levelUuid and o.delFlag='1' and r.delFlag='1' and r.storeUuid=:storeUuid and r.customerUuid=:customerUuid"
				+ " order by o.position desc");
		q.setString("storeUuid", storeUuid);
		q.setString("customerUuid", customerUuid);
		// Sorted by descending position, so the first row is the highest: relations to levels at
		// positions 2 and 5 return 5.
		q.setMaxResults(1);
		List<Integer> list = q.list();
		// With no live relation the result is 0, the same number a level whose position is 0 would
		// give.
		return list.isEmpty() ? 0 : list.get(0);
	}
}
