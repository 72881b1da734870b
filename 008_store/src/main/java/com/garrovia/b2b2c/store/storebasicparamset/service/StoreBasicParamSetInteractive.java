/*
 * Declares the settings questions that other modules ask about a store, each keyed by the store
 * admin account uuid: the pickup flag, the COE flag and the store service text.
 */
package com.garrovia.b2b2c.store.storebasicparamset.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;

public interface StoreBasicParamSetInteractive extends BaseService<StoreBasicParamSetModel, StoreBasicParamSetQueryModel> {
	public boolean getStoreSupportPickUp(String accountUuid);
	public boolean getStoreSupportCOE(String accountUuid);
	public String getStoreService(String accountUuid);
}
