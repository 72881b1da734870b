package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo.StorePlatRolePermitRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

import java.util.List;

/**
 * 平台商家角色与权限的关系
 */
public interface StorePlatRolePermitRelService extends BaseService<StorePlatRolePermitRelModel, StorePlatRolePermitRelModel> {

	/**
	 * 获取授予该平台角色的全部关系，没有时为空列表
	 */
	List<StorePlatRolePermitRelModel> getAllPermitRelsByRoleUuid(String platRoleUuid);
}
