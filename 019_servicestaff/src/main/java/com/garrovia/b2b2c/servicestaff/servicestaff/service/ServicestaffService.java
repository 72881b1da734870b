/*
 * Service contract for service staff: the generic CRUD of BaseService plus a lookup of a name by
 * uuid.
 */
package com.garrovia.b2b2c.servicestaff.servicestaff.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;

public interface ServicestaffService extends BaseService<ServicestaffModel, ServicestaffModel> {

	/**
	 * 服务人员的姓名，没有该人员时为 null
	 */
	String getServiceStaffNameByUuid(String staffUuid);
}
