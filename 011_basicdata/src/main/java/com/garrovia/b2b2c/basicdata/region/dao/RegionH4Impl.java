/*
 * Hibernate implementation of the region DAO; every method is inherited from BaseH4Impl.
 */
package com.garrovia.b2b2c.basicdata.region.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;

import org.springframework.stereotype.Repository;

@Repository
public class RegionH4Impl extends BaseH4Impl<RegionModel, RegionModel> implements RegionDAO {
}
