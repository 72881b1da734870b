/*
 * Memcached layer in front of the store-settings DAO. Reads by store uuid or account uuid check
 * memcached first. On a miss they resolve the row's uuid, load it through the base class's
 * getByUuid, and cache the result under the key that was asked for. Marked @Primary, so Spring
 * chooses it when a StoreBasicParamSetDAO is autowired and the Hibernate class is also a
 * candidate. The base class receives the client and the delegate DAO in init, and updateCache and
 * deleteCache keep the extra store-keyed and account-keyed entries in step with writes.
 */
package com.garrovia.b2b2c.store.storebasicparamset.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreBasicParamSetCacheImpl extends BaseMemcachedCache<StoreBasicParamSetModel, StoreBasicParamSetQueryModel> implements
		StoreBasicParamSetDAO {
	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;
	@Autowired
	private StoreBasicParamSetDAO dao;

	/**
	 * Runs after field injection, so it can hand the injected client and DAO to the base class;
	 * the constructor runs before injection and could not do this.
	 */
	@PostConstruct
	public void init() {
		setMcc(mcc);
		setDao(dao);
	}

	/**
	 * Keys are this prefix joined to a uuid with no separator; for example, storeUuid "abc" gives
	 * "store/storebasicparamsetabc".
	 */
	public StoreBasicParamSetCacheImpl() {
		super("store/storebasicparamset");
	}

	/**
	 * Removes the store-keyed entry, so the next by-store read reloads it, and writes the new
	 * model under the account key at once.
	 */
	protected void updateCache(StoreBasicParamSetModel m) {
		super.updateCache(m);
		if (m != null) {
			mcc.delete("store/storebasicparamset" + m.getStoreUuid());
			mcc.set("store/storebasicparamset" + m.getAccountUuid(), m);
		}
	}

	/**
	 * Removes both extra entries as well as the base class's own entry, so no lookup path returns
	 * the deleted row.
	 */
	protected void deleteCache(StoreBasicParamSetModel m) {
		super.deleteCache(m);
		if (m != null) {
			mcc.delete("store/storebasicparamset" + m.getAccountUuid());
			mcc.delete("store/storebasicparamset" + m.getStoreUuid());
		}
	}

	/**
	 * Its key is prefix plus store uuid, which shares a namespace with account keys; updateCache and
	 * deleteCache drop this entry.
	 */
	@Override
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreUuid(String storeUuid) {
		Object obj = mcc.get("store/storebasicparamset" + storeUuid);
		if (obj != null) {
			return (StoreBasicParamSetModel) obj;
		} else {
			// An empty uuid or a null model caches nothing and returns null, so each lookup for an
			// unknown store reaches the DAO again.
			String uuid = getStoreBasicParamSetUuidByStoreUuid(storeUuid);
			if (!StringUtil.isEmpty(uuid)) {
				StoreBasicParamSetModel m = this.getByUuid(uuid);
				if (m != null) {
					mcc.set("store/storebasicparamset" + storeUuid, m);
					return m;
				}
			}
		}
		return null;
	}
	
	@Override
	public StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(String accountUuid) {
		Object obj = mcc.get("store/storebasicparamset" + accountUuid);
		if (obj != null) {
			return (StoreBasicParamSetModel) obj;
		} else {
			// Same read-through as the by-store lookup, keyed by account uuid; a miss that finds
			// nothing leaves the cache untouched.
			String uuid = getStoreBasicParamSetUuidByStoreAccountUuid(accountUuid);
			if (!StringUtil.isEmpty(uuid)) {
				StoreBasicParamSetModel m = this.getByUuid(uuid);
				if (m != null) {
					mcc.set("store/storebasicparamset" + accountUuid, m);
					return m;
				}
			}
		}
		return null;
	}

	/**
	 * Passes straight through to the delegate DAO with no caching, so both uuid lookups always
	 * query it.
	 */
	@Override
	public String getStoreBasicParamSetUuidByStoreAccountUuid(String accountUuid) {
		return dao.getStoreBasicParamSetUuidByStoreAccountUuid(accountUuid);
	}

	@Override
	public String getStoreBasicParamSetUuidByStoreUuid(String storeUuid) {
		return dao.getStoreBasicParamSetUuidByStoreUuid(storeUuid);
	}
}
