/*
 * Service contract for role-to-privilege links: the generic CRUD of the base service plus per-role
 * listing and clearing, and listing the links reachable from an employee through that employee's
 * roles.
 */
package com.garrovia.b2b2c.store.storeroleprivilegerel.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelQueryModel;

import java.util.List;

public interface StoreRolePrivilegeRelService extends BaseService<StoreRolePrivilegeRelModel, StoreRolePrivilegeRelQueryModel> {

    List<StoreRolePrivilegeRelModel> getAllPermitRelsByRoleUuid(String roleUuid);

    void removeAllRelPermitsByRoleUuid(String roleUuid);

    List<StoreRolePrivilegeRelModel> getStoreRolePrivilegeRelModelsByEmployeeUuid(String employeeUuid);
}
