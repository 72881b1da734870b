/*
 * DAO contract for store addresses with only the inherited CRUD, and the model type doubles as its
 * own query type.
 */
package com.garrovia.b2b2c.shipment.storeaddress.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;

public interface StoreAddressDAO extends BaseDAO<StoreAddressModel, StoreAddressModel> {
}
