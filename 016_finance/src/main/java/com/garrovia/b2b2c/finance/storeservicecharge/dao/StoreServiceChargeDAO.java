/*
 * DAO for service charge records, using only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.finance.storeservicecharge.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.finance.storeservicecharge.vo.StoreServiceChargeModel;

public interface StoreServiceChargeDAO extends BaseDAO<StoreServiceChargeModel, StoreServiceChargeModel> {
}
