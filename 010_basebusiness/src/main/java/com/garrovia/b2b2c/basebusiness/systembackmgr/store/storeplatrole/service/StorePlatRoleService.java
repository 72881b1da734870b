package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

/**
 * 平台商家角色
 */
public interface StorePlatRoleService extends BaseService<StorePlatRoleModel, StorePlatRoleQueryModel> {
}
