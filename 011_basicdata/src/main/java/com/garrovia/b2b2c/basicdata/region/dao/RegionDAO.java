/*
 * DAO contract for regions with only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.basicdata.region.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;

public interface RegionDAO extends BaseDAO<RegionModel, RegionModel> {
}
