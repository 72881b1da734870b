package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo.StorePlatRoleMenuRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

import java.util.List;

/**
 * 平台商家角色与菜单的关系 DAO接口
 */
public interface StorePlatRoleMenuRelDAO extends BaseDAO<StorePlatRoleMenuRelModel, StorePlatRoleMenuRelModel> {

	/** 该平台角色的全部关系 */
	List<StorePlatRoleMenuRelModel> getAllRelsByRoleUuid(String roleUuid);
}
