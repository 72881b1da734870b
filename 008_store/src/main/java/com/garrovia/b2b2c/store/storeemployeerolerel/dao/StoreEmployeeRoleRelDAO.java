/*
 * Declares the data-access contract for employee-to-role link rows: it inherits the generic CRUD
 * operations and adds one bulk removal keyed by employee.
 */
package com.garrovia.b2b2c.store.storeemployeerolerel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelModel;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelQueryModel;

public interface StoreEmployeeRoleRelDAO extends
		BaseDAO<StoreEmployeeRoleRelModel, StoreEmployeeRoleRelQueryModel> {

	/**
	 * 根据店铺员工唯一标识删除历史关系
	 * @param employeeUuid
	 */
	void removeReledRelsByEmoloyeeUuid(String employeeUuid);
}
