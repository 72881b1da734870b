/*
 * Memcached layer in front of the store company info DAO. Reads try the cache first and fall back
 * to the injected DAO. Writes go to the DAO and then refresh or drop cache entries. Besides what
 * BaseMemcachedCache keeps under its prefix, this class keeps a second copy of each record keyed
 * by the prefix plus the account uuid, so the update and delete hooks are overridden to handle
 * that key too.
 */
package com.garrovia.b2b2c.store.storecompanyinfo.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreCompanyInfoCacheImpl extends BaseMemcachedCache<StoreCompanyInfoModel, StoreCompanyInfoQueryModel> implements StoreCompanyInfoDAO {

	@Resource(name="memCachedClient")
	private MemCachedClient mcc;	
	
	@Autowired
	private StoreCompanyInfoDAO dao;
	
	
	/**
	 * Runs after field injection, because the constructor runs while mcc and dao are still null
	 * and cannot pass them to the base class.
	 */
	@PostConstruct
	public void init(){
		super.setMcc(mcc);
		super.setDao(dao);
	}
	
	/**
	 * 传入前缀 为数据缓存做准备
	 */
	public StoreCompanyInfoCacheImpl(){
		super("store/storecompanyinfo");
	}
	
	/**
	 * 重写修改数据缓存方法
	 * @param m
	 */
	@Override
	protected void updateCache(StoreCompanyInfoModel m){
		super.updateCache(m);
		if (m != null) {
			// The key is the prefix plus the account uuid with no separator, for example account
			// "a1" gives "store/storecompanyinfoa1".
			mcc.set("store/storecompanyinfo"+m.getAccountUuid(), m);
		}
	}
	
	/**
	 * 重写删除数据缓存方法
	 * @param m
	 */
	@Override
	protected void deleteCache(StoreCompanyInfoModel m){
		super.deleteCache(m);
		if (m != null) {
			mcc.delete("store/storecompanyinfo"+m.getAccountUuid());
		}
	}

	@Override
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(String accountUuid) {
		
		// On a hit the cached object is returned at once. On a miss the record uuid is resolved
		// through the DAO, the record is loaded with getByUuid, and it is then stored under the
		// account key.
		Object m = mcc.get("store/storecompanyinfo"+accountUuid);
		if(m != null){
			return (StoreCompanyInfoModel)m;	
		}
		
		String uuid = getStoreCompanyInfoUuidByStoreAccountUuid(accountUuid);
		// An account with no record returns null and nothing is cached, so every later call for it
		// goes to the DAO again.
		if(StringUtil.isEmpty(uuid)){
			return null;
		}
		
		StoreCompanyInfoModel companyInfoModel = (StoreCompanyInfoModel)getByUuid(uuid);
		if(companyInfoModel != null){
			mcc.set("store/storecompanyinfo"+accountUuid, companyInfoModel);
			return companyInfoModel;
		}
		return null;
	}
	
	@Override
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreUuid(String storeUuid){
		// Unlike the account lookup, no extra cache entry is read or written here.
		String uuid = getStoreCompanyInfoUuidByStoreUuid(storeUuid);
		if(!StringUtil.isEmpty(uuid)){
			StoreCompanyInfoModel companyInfoModel = (StoreCompanyInfoModel) getByUuid(uuid);
			return companyInfoModel;
		}
		return null;
	}
	
	@Override
	public void updateCompanyIntroductionByUuid(String uuid,String introduction){
		 // The record is loaded before the DAO update so that its account uuid is still known for
		 // the second key removal below.
		 StoreCompanyInfoModel m = getByUuid(uuid);
		 dao.updateCompanyIntroductionByUuid(uuid, introduction);
		 mcc.delete("store/storecompanyinfo"+uuid);
		 // the copy kept under the account uuid goes as well
		 if (m != null) {
			 mcc.delete("store/storecompanyinfo"+m.getAccountUuid());
		 }
	}
	
	
	/**
	 * Plain pass-through: uuid lookups by account or store are not cached in this class.
	 */
	@Override
	public String getStoreCompanyInfoUuidByStoreAccountUuid(String accountUuid) {
		return dao.getStoreCompanyInfoUuidByStoreAccountUuid(accountUuid);
	}
	
	@Override
	public String getStoreCompanyInfoUuidByStoreUuid(String storeUuid){
		return dao.getStoreCompanyInfoUuidByStoreUuid(storeUuid);
	}
	
}
