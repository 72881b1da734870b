/*
 * Hibernate DAO for platform store role-menu links; it adds one HQL lookup by role uuid to the
 * operations inherited from BaseH4Impl.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo.StorePlatRoleMenuRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StorePlatRoleMenuRelH4Impl extends BaseH4Impl<StorePlatRoleMenuRelModel, StorePlatRoleMenuRelModel> implements StorePlatRoleMenuRelDAO {

	/**
	 * Needed because Query.list returns a raw List. The HQL has no select clause, so each element
	 * is a whole link entity, and a role with no links gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<StorePlatRoleMenuRelModel> getAllRelsByRoleUuid(String roleUuid) {
		Query q = this.getH4Session().createQuery("from StorePlatRoleMenuRelModel o where o.roleUuid=:roleUuid");
		q.setString("roleUuid", roleUuid);
		return q.list();
	}
}
