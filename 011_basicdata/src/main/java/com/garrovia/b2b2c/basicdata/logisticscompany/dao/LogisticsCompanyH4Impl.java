/*
 * Hibernate DAO for logistics companies; it adds no queries and inherits all CRUD from BaseH4Impl.
 */
package com.garrovia.b2b2c.basicdata.logisticscompany.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;

import org.springframework.stereotype.Repository;

@Repository
public class LogisticsCompanyH4Impl extends BaseH4Impl<LogisticsCompanyModel, LogisticsCompanyModel> implements LogisticsCompanyDAO {
}
