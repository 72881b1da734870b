/*
 * Hibernate implementation of the city DAO; all behaviour comes from BaseH4Impl.
 */
package com.garrovia.b2b2c.basicdata.city.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.basicdata.city.vo.CityModel;

import org.springframework.stereotype.Repository;

@Repository
public class CityH4Impl extends BaseH4Impl<CityModel, CityModel> implements CityDAO {
}
