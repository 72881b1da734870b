/*
 * Hibernate data access for role–permission relation rows. Besides the CRUD inherited from
 * BaseH4Impl, it loads every relation row whose roleUuid equals a given value, using an HQL query
 * on the current session.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo.StorePlatRolePermitRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StorePlatRolePermitRelH4Impl extends BaseH4Impl<StorePlatRolePermitRelModel, StorePlatRolePermitRelModel> implements StorePlatRolePermitRelDAO {

	@SuppressWarnings("unchecked")
	public List<StorePlatRolePermitRelModel> getAllPermitRelsByRoleUuid(String roleUuid) {
		// The HQL names the entity class rather than the table, and the role uuid is bound as a
		// named parameter instead of being joined into the query text.
		Query q = this.getH4Session().createQuery("from StorePlatRolePermitRelModel o where o.roleUuid=:roleUuid");
		q.setString("roleUuid", roleUuid);
		// Returns an empty list when no row matches; no order is set, so rows come back in the
		// order the database returns them.
		return q.list();
	}
}
