/*
 * CRUD access to ServicestaffModel rows, using only the generic operations inherited from BaseDAO.
 */
package com.garrovia.b2b2c.servicestaff.servicestaff.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;

public interface ServicestaffDAO extends BaseDAO<ServicestaffModel, ServicestaffModel> {
}
