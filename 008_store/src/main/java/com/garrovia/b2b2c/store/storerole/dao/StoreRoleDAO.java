/*
 * Declares the data-access contract for store roles: the inherited generic CRUD operations plus
 * two lookups, one by department and one by employee.
 */
package com.garrovia.b2b2c.store.storerole.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleModel;
import com.garrovia.b2b2c.store.storerole.vo.StoreRoleQueryModel;

import java.util.List;

/**
 * 
 * 商家-角色表 数据库操作类接口
 *
 */
public interface StoreRoleDAO extends BaseDAO<StoreRoleModel, StoreRoleQueryModel>{
	
	/**
	 * Lists the roles of one department, skipping those flagged as deleted.
	 */
	public List<StoreRoleModel> getStoreRoleModelsByDeptUuid(String deptuuid);
	
	public List<StoreRoleModel> getStoreRoleModelByEmployeeUuid(String uuid);
}
