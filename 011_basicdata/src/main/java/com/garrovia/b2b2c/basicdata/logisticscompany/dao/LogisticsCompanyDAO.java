/*
 * DAO contract for logistics companies with only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.basicdata.logisticscompany.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;

public interface LogisticsCompanyDAO extends BaseDAO<LogisticsCompanyModel, LogisticsCompanyModel> {
}
