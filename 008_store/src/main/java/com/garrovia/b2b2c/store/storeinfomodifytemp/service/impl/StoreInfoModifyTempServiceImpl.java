/*
 * Keeps the temporary rows for a store's pending change to its basic information. Rows are looked
 * up by account uuid alone, or together with a mobile number or an email. create and update stamp
 * the audit fields before delegating to BaseServiceImpl. The three lookups pass their arguments
 * straight to the DAO kept in myDao.
 */
package com.garrovia.b2b2c.store.storeinfomodifytemp.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeinfomodifytemp.dao.StoreInfoModifyTempDAO;
import com.garrovia.b2b2c.store.storeinfomodifytemp.service.StoreInfoModifyTempService;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商户基本信息变更临时信息 服务实现类：每个账户一条，保存发出的验证码及其手机、邮箱
 */
@Service
@Transactional
public class StoreInfoModifyTempServiceImpl extends BaseServiceImpl<StoreInfoModifyTempModel, StoreInfoModifyTempQueryModel> implements StoreInfoModifyTempService {

	/**
	 * This is the same DAO instance the base class holds, kept here with its own type so that the
	 * account lookups beyond BaseDAO can be called.
	 */
	private StoreInfoModifyTempDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreInfoModifyTempDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreInfoModifyTempModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		// The operator comes from getStoreLoginUserUuid, whereas the freeze-log, role and
		// visit-record services use getLoginUserUuid.
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(StoreInfoModifyTempModel m) {
		// update resets delFlag to "1" whatever the incoming model held, and refreshes the
		// operator and the time; the uuid is left as the caller gave it.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuid(String accountUuid) {
		return myDao.getStoreInfoModifyTempModelByAccountUuid(accountUuid);
	}

	@Override
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndMobile(String accountUuid, String mobile) {
		return myDao.getStoreInfoModifyTempModelByAccountUuidAndMobile(accountUuid, mobile);
	}

	@Override
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndEmail(String accountUuid, String email) {
		return myDao.getStoreInfoModifyTempModelByAccountUuidAndEmail(accountUuid, email);
	}
}
