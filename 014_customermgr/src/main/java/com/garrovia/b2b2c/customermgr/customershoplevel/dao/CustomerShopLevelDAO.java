/*
 * DAO contract for platform member levels, with inherited CRUD only.
 */
package com.garrovia.b2b2c.customermgr.customershoplevel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;

public interface CustomerShopLevelDAO extends BaseDAO<CustomerShopLevelModel, CustomerShopLevelModel> {
}
