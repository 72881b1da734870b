/*
 * DAO contract for provinces with only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.basicdata.province.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;

public interface ProvinceDAO extends BaseDAO<ProvinceModel, ProvinceModel> {
}
