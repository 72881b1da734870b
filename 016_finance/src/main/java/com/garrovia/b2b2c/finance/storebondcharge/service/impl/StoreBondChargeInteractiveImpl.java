/*
 * Records bond charges, sending every insert through an overridden create that stamps the uuid,
 * delete flag, operator and time. Both record methods end in that create, so contract payments and
 * breach penalties get the same bookkeeping. The merchant's balance is not touched here.
 */
package com.garrovia.b2b2c.finance.storebondcharge.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.storebondcharge.dao.StoreBondChargeDAO;
import com.garrovia.b2b2c.finance.storebondcharge.service.StoreBondChargeInteractive;
import com.garrovia.b2b2c.finance.storebondcharge.vo.StoreBondChargeModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreBondChargeInteractiveImpl extends BaseServiceImpl<StoreBondChargeModel, StoreBondChargeModel> implements StoreBondChargeInteractive {

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreBondChargeDAO dao) {
		super.setDao(dao);
	}

	/**
	 * This overrides the inherited create, so any uuid or operator the caller set is replaced. The
	 * operator comes from LoginUserHelper's logged-in user.
	 */
	@Override
	public String create(StoreBondChargeModel m) {
		m.setUuid(us.getNextUuid("StoreBondCharge", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void createBondChargeByContract(String accountUuid, String contractUuid, String contractNo, double amount, String payState) {
		StoreBondChargeModel m = new StoreBondChargeModel();
		m.setAccountUuid(accountUuid);
		m.setContractUuid(contractUuid);
		m.setContractNo(contractNo);
		m.setOperAmount(amount);
		// Contract records are always typed as a payment from the contract source; only payState
		// varies between calls.
		m.setOperType(StoreBondChargeModel.OPERTYPE_PAY);
		m.setOperState(payState);
		m.setFromSource(StoreBondChargeModel.FROMSOURCE_CONTRACT);
		create(m);
	}

	@Override
	public void createBondChargeByBreak(StoreBondChargeModel m) {
		// Apart from the four fields stamped in create, fields are stored as the caller left them.
		create(m);
	}
}
