/*
 * Service contract for employee-role links: it inherits the generic CRUD operations and adds a
 * call that replaces an employee's whole role set.
 */
package com.garrovia.b2b2c.store.storeemployeerolerel.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelModel;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelQueryModel;

public interface StoreEmployeeRoleRelService
		extends
		BaseService<StoreEmployeeRoleRelModel, StoreEmployeeRoleRelQueryModel> {

	 void saveRelatedRole(String employeeUuid, String[] selectedRoleUuids);    
}
