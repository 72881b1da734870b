/*
 * Runs the HQL query that finds a store's live tags containing a given member. Member uuids are
 * stored as one comma-separated string, so the query searches inside that string instead of
 * joining a table.
 */
package com.garrovia.b2b2c.cms.storetags.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreTagsH4Impl extends BaseH4Impl<StoreTagsModel, StoreTagsModel> implements StoreTagsDAO {

	@SuppressWarnings("unchecked")
	public List<StoreTagsModel> getByStoreUuidAndCustomerUuid(String storeUuid, String customerUuid) {
		// Wrapping the stored list in commas gives the first and last uuid a delimiter on both
		// sides, so a single LIKE pattern matches any position.
		Query q = getH4Session().createQuery("select o from StoreTagsModel o where o.delFlag='1' and o.storeUuid=:storeUuid"
				+ " and concat(',', o.customerUuids, ',') like :customer order by o.uuid");
		q.setString("storeUuid", storeUuid);
		// Delimiting the needle with commas matches whole uuids only: searching "a1" builds
		// "%,a1,%", which does not match ",a12,b3,".
		q.setString("customer", "%," + customerUuid + ",%");
		return q.list();
	}
}
