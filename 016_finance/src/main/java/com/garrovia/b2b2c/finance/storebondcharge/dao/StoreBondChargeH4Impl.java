/*
 * Hibernate-backed bond charge DAO; everything is inherited from BaseH4Impl, typed to
 * StoreBondChargeModel.
 */
package com.garrovia.b2b2c.finance.storebondcharge.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.finance.storebondcharge.vo.StoreBondChargeModel;

import org.springframework.stereotype.Repository;

@Repository
public class StoreBondChargeH4Impl extends BaseH4Impl<StoreBondChargeModel, StoreBondChargeModel> implements StoreBondChargeDAO {
}
