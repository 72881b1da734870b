/*
 * Records a contract's service fee. The method builds the model from flat arguments, stamps the
 * uuid, delete flag, operator and time, then saves through the inherited create. The DAO reaches
 * the base class through an injected setter.
 */
package com.garrovia.b2b2c.finance.storeservicecharge.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.storeservicecharge.dao.StoreServiceChargeDAO;
import com.garrovia.b2b2c.finance.storeservicecharge.service.StoreServiceChargeInteractive;
import com.garrovia.b2b2c.finance.storeservicecharge.vo.StoreServiceChargeModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreServiceChargeInteractiveImpl extends BaseServiceImpl<StoreServiceChargeModel, StoreServiceChargeModel> implements StoreServiceChargeInteractive {

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreServiceChargeDAO dao) {
		super.setDao(dao);
	}

	@Override
	public void createServiceChargeByContract(String accountUuid, String contractUuid, String contractNo, double amount, String payState) {
		StoreServiceChargeModel m = new StoreServiceChargeModel();
		m.setAccountUuid(accountUuid);
		m.setContractUuid(contractUuid);
		m.setContractNo(contractNo);
		m.setAmount(amount);
		m.setPayState(payState);
		// A new uuid is taken on every call, and nothing here checks for an existing record for
		// the same contract.
		m.setUuid(us.getNextUuid("StoreServiceCharge", 10));
		m.setDelFlag("1");
		// The operator is the logged-in user, not one of the arguments.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.create(m);
	}
}
