/*
 * Data access contract for role-to-privilege links, extending the generic base DAO with lookups by
 * role, lookups by employee through the employee's roles, and removal of all links for one role.
 */
package com.garrovia.b2b2c.store.storeroleprivilegerel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelQueryModel;

import java.util.List;

public interface StoreRolePrivilegeRelDAO extends BaseDAO<StoreRolePrivilegeRelModel, StoreRolePrivilegeRelQueryModel>{

    List<StoreRolePrivilegeRelModel> getAllPermitRelsByRoleUuid(String roleUuid);

    void removeAllRelPermitsByRoleUuid(String roleUuid);

    List<StoreRolePrivilegeRelModel> getStoreRolePrivilegeRelModelsByEmployeeUuid(String employeeUuid);

}
