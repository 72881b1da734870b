package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

/**
 * 平台商家角色 DAO接口
 */
public interface StorePlatRoleDAO extends BaseDAO<StorePlatRoleModel, StorePlatRoleQueryModel> {
}
