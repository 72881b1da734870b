/*
 * Transactional service for break-contract records. It stamps audit fields before delegating to
 * the base service and applies penalty side effects on creation. create assigns a uuid, delFlag
 * "1", the operator, a timestamp and the execution date, then saves. After saving, it adds points
 * to the store's finance account when punishIntegral is positive, and records a bond charge when
 * punishAmount is positive. delete sets delFlag to "2" and saves through update, so the row stays
 * in the table.
 */
package com.garrovia.b2b2c.store.storebreakcontract.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.storebondcharge.service.StoreBondChargeInteractive;
import com.garrovia.b2b2c.finance.storebondcharge.vo.StoreBondChargeModel;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storebreakcontract.dao.StoreBreakContractDAO;
import com.garrovia.b2b2c.store.storebreakcontract.service.StoreBreakContractService;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreBreakContractServiceImpl extends BaseServiceImpl<StoreBreakContractModel, StoreBreakContractQueryModel>
		implements StoreBreakContractService {
	private StoreBreakContractDAO myDao = null;
	@Autowired
	private UuidService us;

	@Autowired
	private StoreFinanceAccountInteractive storeFinanceAccountInteractive;

	@Autowired
	private StoreBondChargeInteractive storeBondChargeInteractive;

	@Autowired
	private StoreAccountService accountService;

	/**
	 * Setter injection gives the same DAO to this class and to the base service.
	 */
	@Autowired
	public void setMyDao(StoreBreakContractDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreBreakContractModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// The execution date is kept as a day-only string, while opeTime uses the default format
		// of getNowTimeStr.
		m.setExcuteTime(DateFormatHelper.getNowTimeStr("yyyy-MM-dd"));
		// The record is saved before the side effects; under the class-level @Transactional, an
		// unchecked exception in a later call also rolls back this insert.
		String ret = super.create(m);

		// The two checks are independent. For example, points 5 and amount 100 trigger both
		// updates, while zero or negative values trigger neither.
		if (m.getPunishIntegral() > 0) {
			// 更新积分
			this.updatePunishIntegral(m);
		}

		if (m.getPunishAmount() > 0) {
			// 更新保证金
			this.updateStoreAmount(m);
		}

		return ret;
	}

	@Override
	public void update(StoreBreakContractModel m) {
		// Unlike create, update keeps the uuid and excuteTime as given and sets delFlag to "1"
		// whatever it was before.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());

		super.update(m);
	}

	@Override
	public void delete(StoreBreakContractModel m) {
		m.setDelFlag("2");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// The record is saved through update with delFlag "2", so it is marked and not removed.
		super.update(m);

	}

	/**
	 * 罚积分 <br/>
	 * 
	 * @param m
	 */
	private void updatePunishIntegral(StoreBreakContractModel m) {
		StoreFinanceAccountModel accountModel = storeFinanceAccountInteractive
				.getStoreFinanceAccountModelByAccount(m.getStoreUuid());
		// If the store has no finance account, the points are not applied and no error is raised.
		if (accountModel != null) {
			// The points add up; for example, 10 existing plus 5 gives 15.
			int punishIntegral = accountModel.getPunishIntegral() + m.getPunishIntegral();
			accountModel.setPunishIntegral(punishIntegral);
			storeFinanceAccountInteractive.update(accountModel);
		}
	}

	/**
	 * 罚金额 <br/>
	 * 
	 * @param m
	 */
	private void updateStoreAmount(StoreBreakContractModel m) {
		// Only amount, type, state, source and account uuid are set, and the codes are passed to
		// createBondChargeByBreak as given.
		StoreBondChargeModel bondChargeModel = new StoreBondChargeModel();
		// 操作金额
		bondChargeModel.setOperAmount(m.getPunishAmount());
		// 操作类型
		bondChargeModel.setOperType("1");
		// 操作状态
		bondChargeModel.setOperState("0");
		// 来源
		bondChargeModel.setFromSource("1");
		// 商家uuid
		bondChargeModel.setAccountUuid(m.getStoreUuid());

		// 创建保证金充值记录
		storeBondChargeInteractive.createBondChargeByBreak(bondChargeModel);
	}
}
