/*
 * Hibernate DAO for store addresses with every operation inherited from BaseH4Impl, and
 * StoreAddressModel serves as both entity and query type.
 */
package com.garrovia.b2b2c.shipment.storeaddress.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;

import org.springframework.stereotype.Repository;

@Repository
public class StoreAddressH4Impl extends BaseH4Impl<StoreAddressModel, StoreAddressModel> implements StoreAddressDAO {
}
