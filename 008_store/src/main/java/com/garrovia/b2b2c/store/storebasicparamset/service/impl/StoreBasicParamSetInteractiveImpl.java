/*
 * Answers settings questions about a store by loading the settings row for its admin account and
 * reading one field. Every method reads through myDao, which the setter also hands to the base
 * service. Each method returns false or an empty string when no row exists.
 */
package com.garrovia.b2b2c.store.storebasicparamset.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storebasicparamset.dao.StoreBasicParamSetDAO;
import com.garrovia.b2b2c.store.storebasicparamset.service.StoreBasicParamSetInteractive;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreBasicParamSetInteractiveImpl extends BaseServiceImpl<StoreBasicParamSetModel, StoreBasicParamSetQueryModel> implements StoreBasicParamSetInteractive {
	
	//引用统一心命名的myDao，本类中其他地方不要直接操作dao
	private StoreBasicParamSetDAO myDao=null;
	@Autowired
	public void setMyDao(StoreBasicParamSetDAO myDao) {
		this.myDao = myDao;
		super.setDao(myDao);
	}

	@Override
	public boolean getStoreSupportPickUp(String accountUuid) {
		StoreBasicParamSetModel m = myDao.getStoreBasicParamSetByStoreAccountUuid(accountUuid);
		// Returns true only when usePickUp equals SUPPORT_PICK_UP, which is "0". The default "1"
		// and a missing row both give false.
		if (m != null && StoreBasicParamSetModel.SUPPORT_PICK_UP.equals(m.getUsePickUp())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getStoreSupportCOE(String accountUuid) {
		StoreBasicParamSetModel m = myDao.getStoreBasicParamSetByStoreAccountUuid(accountUuid);
		if (m != null && StoreBasicParamSetModel.USE_COE.equals(m.getUseCod())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getStoreService(String accountUuid) {
		StoreBasicParamSetModel m = myDao.getStoreBasicParamSetByStoreAccountUuid(accountUuid);
		// Otherwise returns an empty string, so callers cannot tell a missing row from an empty
		// field.
		if (m != null && !StringUtil.isEmpty(m.getStoreService())) {
			return m.getStoreService();
		} else {
			return "";
		}
	}
}
