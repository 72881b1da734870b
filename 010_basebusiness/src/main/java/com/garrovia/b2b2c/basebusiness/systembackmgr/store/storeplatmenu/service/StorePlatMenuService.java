package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

/**
 * 平台商家菜单
 */
public interface StorePlatMenuService extends BaseService<StorePlatMenuModel, StorePlatMenuModel> {
}
