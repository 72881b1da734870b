/*
 * Store-settings persistence contract beyond BaseDAO CRUD, implemented by the Hibernate class and
 * by the memcached wrapper.
 */
package com.garrovia.b2b2c.store.storebasicparamset.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;

public interface StoreBasicParamSetDAO extends
		BaseDAO<StoreBasicParamSetModel, StoreBasicParamSetQueryModel> {
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreUuid(String storeUuid);
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(String accountUuid);
	/**
	 * The Hibernate implementation returns an empty string, not null, when no row matches.
	 */
	public String getStoreBasicParamSetUuidByStoreAccountUuid(String accountUuid);
	public String getStoreBasicParamSetUuidByStoreUuid(String storeUuid);
}
