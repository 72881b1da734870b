/*
 * Hibernate-backed implementation of the employee-role link DAO, adding one bulk delete to the
 * inherited CRUD. The bulk delete is what the service's role reassignment runs before it inserts
 * fresh links.
 */
package com.garrovia.b2b2c.store.storeemployeerolerel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelModel;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreEmployeeRoleRelH4Impl
		extends
		BaseH4Impl<StoreEmployeeRoleRelModel, StoreEmployeeRoleRelQueryModel>
		implements StoreEmployeeRoleRelDAO {

	@Override
	public void removeReledRelsByEmoloyeeUuid(String employeeUuid) {
		// The HQL delete runs directly against the table, so it removes every row for the employee
		// at once. It skips the per-entity flag handling the service uses for single deletes.
		StringBuffer sb = new StringBuffer(
				"delete from StoreEmployeeRoleRelModel o where o.employeeUuid =:employeeUuid");
		Query q = this.getH4Session().createQuery(sb.toString());
		q.setString("employeeUuid", employeeUuid);
		// The return value, the number of affected rows, is ignored. An employee with no links
		// simply deletes zero rows.
		q.executeUpdate();
	}
}
