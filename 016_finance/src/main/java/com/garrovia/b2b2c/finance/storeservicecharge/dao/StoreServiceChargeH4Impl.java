/*
 * Hibernate-backed service charge DAO; all behaviour is inherited from BaseH4Impl, typed to
 * StoreServiceChargeModel.
 */
package com.garrovia.b2b2c.finance.storeservicecharge.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.finance.storeservicecharge.vo.StoreServiceChargeModel;

import org.springframework.stereotype.Repository;

@Repository
public class StoreServiceChargeH4Impl extends BaseH4Impl<StoreServiceChargeModel, StoreServiceChargeModel> implements StoreServiceChargeDAO {
}
