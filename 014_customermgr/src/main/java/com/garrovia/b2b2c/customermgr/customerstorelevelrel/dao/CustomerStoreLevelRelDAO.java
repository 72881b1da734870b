/*
 * DAO contract for member-to-store-level relation rows, with only inherited CRUD.
 */
package com.garrovia.b2b2c.customermgr.customerstorelevelrel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.vo.CustomerStoreLevelRelModel;

public interface CustomerStoreLevelRelDAO extends BaseDAO<CustomerStoreLevelRelModel, CustomerStoreLevelRelModel> {
}
