/*
 * Hibernate implementation of the store-settings DAO. Each method runs one HQL query on the base
 * class's session, filtered by a bound named parameter. Model lookups return null when no row
 * matches. Uuid lookups return an empty string instead, and the cache layer tests for that with
 * StringUtil.isEmpty.
 */
package com.garrovia.b2b2c.store.storebasicparamset.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreBasicParamSetH4Impl extends
		BaseH4Impl<StoreBasicParamSetModel, StoreBasicParamSetQueryModel>
		implements StoreBasicParamSetDAO {
	@Override
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreUuid(String storeUuid) {
		StringBuffer hql = new StringBuffer(" from StoreBasicParamSetModel s where s.storeUuid =:storeUuid ");
		Query query = getH4Session().createQuery(hql.toString());
		query.setString("storeUuid", storeUuid);
		// Hibernate's uniqueResult throws when more than one row matches, so this relies on there
		// being at most one settings row per store.
		Object object = query.uniqueResult();
		if (object != null) {
			return (StoreBasicParamSetModel) object;
		} else {
			return null;
		}
	}

	@Override
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(String accountUuid) {
		StringBuffer hql = new StringBuffer("from StoreBasicParamSetModel s where s.accountUuid =:accountUuid ");
		Query query = getH4Session().createQuery(hql.toString());
		query.setString("accountUuid", accountUuid);
		Object object = query.uniqueResult();
		if (object != null) {
			return (StoreBasicParamSetModel) object;
		} else {
			return null;
		}
	}
	
	@Override
	public String getStoreBasicParamSetUuidByStoreAccountUuid(String accountUuid) {
		// Selects only the uuid, so a caller can go on to a by-uuid load, which may be served from
		// cache, without fetching the entity here.
		StringBuffer hql = new StringBuffer("select s.uuid from StoreBasicParamSetModel s where s.accountUuid =:accountUuid ");
		Query query = getH4Session().createQuery(hql.toString());
		query.setString("accountUuid", accountUuid);
		Object object = query.uniqueResult();
		if (object != null) {
			return (String) object;
		} else {
			// Returns an empty string rather than null when nothing matches;
			// StoreBasicParamSetCacheImpl treats that as absent.
			return "";
		}
	}

	@Override
	public String getStoreBasicParamSetUuidByStoreUuid(String storeUuid) {
		StringBuffer hql = new StringBuffer("select s.uuid from StoreBasicParamSetModel s where s.storeUuid =:storeUuid ");
		Query query = getH4Session().createQuery(hql.toString());
		query.setString("storeUuid", storeUuid);
		Object object = query.uniqueResult();
		if (object != null) {
			return (String) object;
		} else {
			return "";
		}
	}
}
