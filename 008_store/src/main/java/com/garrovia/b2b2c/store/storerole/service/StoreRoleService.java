/*
 * Service contract for store roles, adding department and employee lookups to the generic CRUD
 * operations.
 */
package com.garrovia.b2b2c.store.storerole.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleQueryModel;

import java.util.List;

/**
 * 
 * 商家-角色表 服务接口
 *
 */
public interface StoreRoleService extends BaseService<StoreRoleModel, StoreRoleQueryModel> {
	
	/**
	 * 由部门uuid获得该部门下的所有角色
	 * @param deptuuid
	 * @return
	 */
	public List<StoreRoleModel> getStoreRoleModelsByDeptUuid(String deptuuid);

	/**
	 * Returns the roles linked to the given employee uuid, excluding deleted ones.
	 */
	public List<StoreRoleModel> getStoreRoleModelByEmployeeUuid(String uuid);
}
