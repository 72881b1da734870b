package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo.StorePlatRoleMenuRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

import java.util.List;

/**
 * 平台商家角色与菜单的关系
 */
public interface StorePlatRoleMenuRelService extends BaseService<StorePlatRoleMenuRelModel, StorePlatRoleMenuRelModel> {

	/**
	 * 获取授予该平台角色的全部关系，没有时为空列表
	 */
	List<StorePlatRoleMenuRelModel> getAllRelsByRoleUuid(String platRoleUuid);
}
