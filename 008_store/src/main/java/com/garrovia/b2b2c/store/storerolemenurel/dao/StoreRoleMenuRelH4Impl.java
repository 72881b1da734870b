/*
 * Runs HQL for role-to-menu link rows: a listing by role, a bulk delete by role, and a listing for
 * every role an employee holds through employee-role links.
 */
package com.garrovia.b2b2c.store.storerolemenurel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelModel;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreRoleMenuRelH4Impl extends BaseH4Impl<StoreRoleMenuRelModel, StoreRoleMenuRelQueryModel>
		implements StoreRoleMenuRelDAO {

	@Override
	public List<StoreRoleMenuRelModel> getAllRelsByRoleUuid(String roleUuid) {
		StringBuffer hql = new StringBuffer("select o from StoreRoleMenuRelModel o where 1=1");
		hql.append(" and o.roleUuid=:roleUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setString("roleUuid", roleUuid);
		return q.list();
	}

	@Override
	public void removeAllRelMenusByRoleUuid(String roleUuid) {
		// The bulk HQL delete removes the rows outright in one statement and bypasses entities
		// already loaded in the session; the affected row count is discarded.
		StringBuffer sb = new StringBuffer("delete from StoreRoleMenuRelModel o where o.roleUuid = :roleUuid");
		Query q = getH4Session().createQuery(sb.toString());
		q.setString("roleUuid", roleUuid);
		q.executeUpdate();
	}

	@Override
	public List<StoreRoleMenuRelModel> getStoreRoleMenuRelModelsByEmployeeUuid(String employeeUuid) {
		StringBuffer hql = new StringBuffer();

		// The subquery collects the employee's role uuids, distinct keeps a link row from
		// repeating, and no role-table condition is applied here.
		hql.append("select distinct srmr from StoreRoleMenuRelModel srmr where srmr.roleUuid in ");
		hql.append("( select distinct errm.roleUuid from StoreEmployeeRoleRelModel errm  where errm.employeeUuid =:employeeUuid )");

		Query query = getH4Session().createQuery(hql.toString());
		query.setString("employeeUuid", employeeUuid);
		return query.list();
	}

}
