/*
 * DAO contract for cities that adds nothing to the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.basicdata.city.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.basicdata.city.vo.CityModel;

public interface CityDAO extends BaseDAO<CityModel, CityModel> {
}
