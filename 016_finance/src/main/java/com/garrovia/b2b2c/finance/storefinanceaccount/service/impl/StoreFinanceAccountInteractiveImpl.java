/*
 * Service over merchant finance accounts. Lookups and the password check go through the typed
 * DAO's getByAccountUuid. Creation stamps bookkeeping fields before the inherited create. The DAO
 * is injected once, through a setter that feeds both the local field and the base class.
 */
package com.garrovia.b2b2c.finance.storefinanceaccount.service.impl;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.storefinanceaccount.dao.StoreFinanceAccountDAO;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreFinanceAccountInteractiveImpl extends BaseServiceImpl<StoreFinanceAccountModel, StoreFinanceAccountModel> implements StoreFinanceAccountInteractive {

	/**
	 * A typed reference kept next to the base class's copy, because getByAccountUuid is not part
	 * of the generic DAO. It is null until Spring calls setMyDao.
	 */
	private StoreFinanceAccountDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreFinanceAccountDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public StoreFinanceAccountModel getStoreFinanceAccountModelByAccount(String accountUuid) {
		return myDao.getByAccountUuid(accountUuid);
	}

	@Override
	public void createStoreFinanceAccountModel(StoreFinanceAccountModel m) {
		// Any uuid already on the model is replaced, and the operator is set to the logged-in
		// user.
		m.setUuid(us.getNextUuid("StoreFinanceAccount", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.create(m);
	}

	/**
	 * 支付密码以 MD5 十六进制串保存（与 MD5Util.md5 相同的摘要），比较时不分大小写；未设密码或未输入时为 false
	 */
	@Override
	public boolean checkPassword(String password, String accountUuid) {
		StoreFinanceAccountModel m = myDao.getByAccountUuid(accountUuid);
		// Returns false before any hashing when there is no account, the stored digest is empty,
		// or the input is empty.
		if (m == null || StringUtil.isEmpty(m.getVirtualPasswd()) || StringUtil.isEmpty(password)) {
			return false;
		}
		return MD5Util.md5(password).equalsIgnoreCase(m.getVirtualPasswd());
	}
}
