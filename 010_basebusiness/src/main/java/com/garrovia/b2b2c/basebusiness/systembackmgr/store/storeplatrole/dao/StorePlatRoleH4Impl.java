/*
 * Hibernate DAO for platform store roles with no queries of its own; every operation comes from
 * BaseH4Impl, typed with StorePlatRoleQueryModel as its query model.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo.StorePlatRoleQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import org.springframework.stereotype.Repository;

@Repository
public class StorePlatRoleH4Impl extends BaseH4Impl<StorePlatRoleModel, StorePlatRoleQueryModel> implements StorePlatRoleDAO {
}
