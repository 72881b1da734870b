package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

/**
 * 平台商家菜单 DAO接口
 */
public interface StorePlatMenuDAO extends BaseDAO<StorePlatMenuModel, StorePlatMenuModel> {
}
