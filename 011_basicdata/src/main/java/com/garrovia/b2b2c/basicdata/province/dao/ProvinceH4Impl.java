/*
 * Hibernate implementation of the province DAO; every method is inherited from BaseH4Impl.
 */
package com.garrovia.b2b2c.basicdata.province.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;

import org.springframework.stereotype.Repository;

@Repository
public class ProvinceH4Impl extends BaseH4Impl<ProvinceModel, ProvinceModel> implements ProvinceDAO {
}
