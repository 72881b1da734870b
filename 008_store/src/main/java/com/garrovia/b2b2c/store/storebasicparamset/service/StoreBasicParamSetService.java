/*
 * Store-settings service contract: lookups by store uuid or account uuid and updateBasicParam, on
 * top of the generic BaseService operations for the model and its query type.
 */
package com.garrovia.b2b2c.store.storebasicparamset.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;

public interface StoreBasicParamSetService extends BaseService<StoreBasicParamSetModel, StoreBasicParamSetQueryModel> {

	public StoreBasicParamSetModel getStoreBasicParamSetByStoreUuid(String storeUuid);
	
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(String accountUuid);
	
	public void updateBasicParam(StoreBasicParamSetModel storeBasicParamSetModel);
}
