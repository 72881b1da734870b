/*
 * Hibernate implementation of ServicestaffDAO; all behaviour comes from BaseH4Impl, and
 * @Repository makes it an injectable Spring bean.
 */
package com.garrovia.b2b2c.servicestaff.servicestaff.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;

import org.springframework.stereotype.Repository;

@Repository
public class ServicestaffH4Impl extends BaseH4Impl<ServicestaffModel, ServicestaffModel> implements ServicestaffDAO {
}
