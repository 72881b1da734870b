/*
 * Service for each store's basic-parameter record. create and update stamp bookkeeping columns,
 * taking the operator from the logged-in store user, then delegate to the base service, and the
 * getters pass straight through to the DAO. updateBasicParam is the merchant-facing edit: it loads
 * the caller's own record and copies over just the settings a merchant may change.
 */
package com.garrovia.b2b2c.store.storebasicparamset.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storebasicparamset.dao.StoreBasicParamSetDAO;
import com.garrovia.b2b2c.store.storebasicparamset.service.StoreBasicParamSetService;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家基础参数设置 服务实现类
 */
@Service
@Transactional
public class StoreBasicParamSetServiceImpl extends BaseServiceImpl<StoreBasicParamSetModel, StoreBasicParamSetQueryModel> implements StoreBasicParamSetService {

	private StoreBasicParamSetDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreBasicParamSetDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreBasicParamSetModel m) {
		// A fresh uuid from UuidService replaces whatever m carried, and the record starts live
		// with delFlag "1".
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(StoreBasicParamSetModel m) {
		// Forces delFlag back to "1" on every update, so saving a record marked otherwise makes it
		// live again.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreUuid(String storeUuid) {
		return myDao.getStoreBasicParamSetByStoreUuid(storeUuid);
	}

	@Override
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(String accountUuid) {
		return myDao.getStoreBasicParamSetByStoreAccountUuid(accountUuid);
	}

	/**
	 * 商家在后台修改自己的参数：只改登录商家自己那一条的使用设置、客服和QQ，是否支持由平台设定
	 */
	@Override
	public void updateBasicParam(StoreBasicParamSetModel m) {
		// The record is found by using the login user's uuid as the account uuid, so a merchant
		// reaches only their own row, whatever uuid m carries.
		StoreBasicParamSetModel stored = myDao.getStoreBasicParamSetByStoreAccountUuid(LoginUserHelper.getStoreLoginUserUuid());
		// If there is no record for the account or no submitted model, the call ends silently.
		if (stored == null || m == null) {
			return;
		}
		stored.setUseCod(m.getUseCod());
		stored.setUsePickUp(m.getUsePickUp());
		stored.setUseSubStore(m.getUseSubStore());
		stored.setUseWholesale(m.getUseWholesale());
		stored.setStoreService(m.getStoreService());
		stored.setQq(m.getQq());
		// Goes through this class's update so the operator and time are stamped again. Fields not
		// copied above keep their stored values.
		update(stored);
	}
}
