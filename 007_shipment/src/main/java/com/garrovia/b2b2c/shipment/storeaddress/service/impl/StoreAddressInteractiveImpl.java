/*
 * Writes store addresses straight through the DAO, without a base service. Before saving, it
 * assigns a generated uuid, marks the row live with delFlag 1 and stamps the operator and time,
 * then returns the DAO's create result.
 */
package com.garrovia.b2b2c.shipment.storeaddress.service.impl;

import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.shipment.storeaddress.dao.StoreAddressDAO;
import com.garrovia.b2b2c.shipment.storeaddress.service.StoreAddressInteractive;
import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreAddressInteractiveImpl implements StoreAddressInteractive {

	@Autowired
	private StoreAddressDAO myDao;

	@Autowired
	private UuidService us;

	@Override
	public String createStoreAddress(StoreAddressModel m) {
		m.setUuid(us.getNextUuid("StoreAddress", 10));
		m.setDelFlag("1");
		// The operator comes from the general login user, not the store login user that the
		// shipment services use.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return myDao.create(m);
	}
}
