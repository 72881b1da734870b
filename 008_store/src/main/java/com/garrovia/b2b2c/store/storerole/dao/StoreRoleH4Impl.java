/*
 * Runs HQL queries for the two custom role lookups, and each query filters out rows whose delFlag
 * is '2', the value the service writes on delete.
 */
package com.garrovia.b2b2c.store.storerole.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreRoleH4Impl extends BaseH4Impl<StoreRoleModel, StoreRoleQueryModel> implements StoreRoleDAO{

	@Override
	public List<StoreRoleModel> getStoreRoleModelsByDeptUuid(String deptuuid) {
		// The 1=1 clause lets every following condition start with 'and'.
		StringBuffer hql = new StringBuffer("select o from StoreRoleModel o where 1=1 ");
		hql.append(" and o.deptUuid =:deptUuid");
		hql.append(" and o.delFlag <> '2'");
		// The uuid is bound as a named parameter rather than concatenated into the HQL, and an
		// unmatched uuid yields an empty list.
		Query q = getH4Session().createQuery(hql.toString());
		q.setString("deptUuid", deptuuid);
		return q.list();
	}

	@Override
	public List<StoreRoleModel> getStoreRoleModelByEmployeeUuid(String uuid) {
		// Theta-style join across role, employee and employee-role link; without distinct, a role
		// appears once per matching link row.
		StringBuffer hql = new StringBuffer("select o from StoreRoleModel o ,StoreEmployeeModel smm ,StoreEmployeeRoleRelModel srrm where 1=1 ");
		hql.append(" and o.uuid = srrm.roleUuid");
		hql.append(" and smm.uuid = srrm.employeeUuid");
		hql.append(" and smm.uuid =:employeeUuid");
		hql.append(" and o.delFlag <> '2'");
		Query q = getH4Session().createQuery(hql.toString());
		q.setString("employeeUuid", uuid);
		return q.list();
	}
}
