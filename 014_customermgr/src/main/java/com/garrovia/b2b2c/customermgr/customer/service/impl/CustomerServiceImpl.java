/*
 * Member service that implements both the generic CRUD service and the cross-module
 * CustomerInteractive lookups. Both lookups delegate to the DAO's getByAnyProperty with a fixed
 * list of property names, so each returns at most one live member, picking the lowest uuid when
 * several match, or null when none does.
 */
package com.garrovia.b2b2c.customermgr.customer.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.customermgr.customer.dao.CustomerDAO;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerServiceImpl extends BaseServiceImpl<CustomerModel, CustomerModel> implements CustomerService, CustomerInteractive {

	private CustomerDAO myDao = null;

	@Autowired
	public void setMyDao(CustomerDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public CustomerModel getCustomerModelByCondition(String uuidOrName) {
		// The value is tried as a uuid and as a member name at once, so a name equal to another
		// member's uuid can match either record.
		return myDao.getByAnyProperty(uuidOrName, "uuid", "customerName");
	}

	public CustomerModel getCustomerModelByLoginNameOrMobileOrEmail(String s) {
		// If one member's name equals another's mobile or email, both rows match and the one with
		// the lower uuid is returned.
		return myDao.getByAnyProperty(s, "customerName", "mobile", "email");
	}
}
