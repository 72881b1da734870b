/*
 * Transactional service over service staff rows; the injected DAO is handed to BaseServiceImpl,
 * whose getByUuid serves the name lookup.
 */
package com.garrovia.b2b2c.servicestaff.servicestaff.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.servicestaff.servicestaff.dao.ServicestaffDAO;
import com.garrovia.b2b2c.servicestaff.servicestaff.service.ServicestaffService;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ServicestaffServiceImpl extends BaseServiceImpl<ServicestaffModel, ServicestaffModel> implements ServicestaffService {

	/**
	 * The DAO reaches the base class through setDao, so it must be injected here before any
	 * inherited method is used.
	 */
	@Autowired
	public void setMyDao(ServicestaffDAO dao) {
		super.setDao(dao);
	}

	public String getServiceStaffNameByUuid(String staffUuid) {
		// A null or empty uuid returns null without a query, the same result as an unknown uuid.
		ServicestaffModel m = StringUtil.isEmpty(staffUuid) ? null : getByUuid(staffUuid);
		return m == null ? null : m.getStaffName();
	}
}
