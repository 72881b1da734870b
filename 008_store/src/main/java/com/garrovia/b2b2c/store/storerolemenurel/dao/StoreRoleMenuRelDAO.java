package com.garrovia.b2b2c.store.storerolemenurel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelModel;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelQueryModel;

import java.util.List;

/**
 * 
 * 商家-角色菜单关系表 数据库操作类接口
 *
 */
public interface StoreRoleMenuRelDAO extends BaseDAO<StoreRoleMenuRelModel, StoreRoleMenuRelQueryModel>{
	
	/**
	 * 根据角色获取角色菜单关系集合
	 * 
	 * @param roleUuid
	 * @return
	 */
	public List<StoreRoleMenuRelModel> getAllRelsByRoleUuid(String roleUuid);
	
	/**
	 * 根据角色删除角色菜单关系
	 * 
	 * @param roleUuid
	 */
	public void removeAllRelMenusByRoleUuid(String roleUuid);
	
	/**
	 * 根据人员编号获取角色菜单关系集合
	 * @param employeeUuid
	 * @return
	 */
	public List<StoreRoleMenuRelModel> getStoreRoleMenuRelModelsByEmployeeUuid(String employeeUuid);

}
