/*
 * Hibernate DAO for platform store menus with no queries of its own; every operation is inherited
 * from BaseH4Impl, typed with StorePlatMenuModel as both entity and query model.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import org.springframework.stereotype.Repository;

@Repository
public class StorePlatMenuH4Impl extends BaseH4Impl<StorePlatMenuModel, StorePlatMenuModel> implements StorePlatMenuDAO {
}
