/*
 * Service contract for role-menu links: listing them by role or by employee, and saving the menu
 * and permission uuids tied to a role.
 */
package com.garrovia.b2b2c.store.storerolemenurel.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelModel;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelQueryModel;

import java.util.List;

/**
 * 
 * 商家-角色菜单关系表 服务接口
 *
 */
public interface StoreRoleMenuRelService extends BaseService<StoreRoleMenuRelModel, StoreRoleMenuRelQueryModel> {
	
	/**
	 * 根据角色获取角色菜单关系集合
	 * 
	 * @param roleUuid
	 * @return
	 */
	public List<StoreRoleMenuRelModel> getAllRelsByRoleUuid(String roleUuid);
	
	/**
	 * 保存或修改角色关联的功能
	 * 
	 * @param roleuuid
	 * @param menuuuids
	 * @param permituuids
	 */
	public void saveRoleAndMenuPermitRel(String roleuuid, String[] menuuuids, String[] permituuids);
	
	/**
	 * Returns the link rows for every role the employee holds, each row at most once.
	 */
	public List<StoreRoleMenuRelModel> getStoreRoleMenuRelModelsByEmployeeUuid(String employeeUuid);
}
