/*
 * Serves paged break-contract lists from memcached and falls back to the DAO for entries that are
 * not cached. getByCondition asks the DAO for one page of uuids and looks each one up under the
 * key prefix plus the uuid. Each found model gets a fresh account copy. Uncached uuids are loaded
 * one at a time from the DAO, given the same account copy, written back to memcached and put into
 * their positions. init must run after injection so that the parent cache class receives the
 * client and the DAO.
 */
package com.garrovia.b2b2c.store.storebreakcontract.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.dao.StoreAccountDAO;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Repository
@Primary
public class StoreBreakContractCacheImpl extends BaseMemcachedCache<StoreBreakContractModel, StoreBreakContractQueryModel> implements
		StoreBreakContractDAO {

	/**
	 * Memcached client used for the direct get and set calls in getByCondition, and also handed to
	 * the parent in init.
	 */
	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;
	
	/**
	 * Source of the page of uuids and of the rows that miss the cache.
	 */
	@Autowired
	private StoreBreakContractDAO dao;
	
	/**
	 * Used to look up the store account attached to each returned contract.
	 */
	@Autowired
	private StoreAccountDAO accountDAO;

	// 初始化，必送
	@PostConstruct
	public void init() {
		this.setMcc(mcc);
		this.setDao(dao);
	}

	// 此处的"store/storebreakcontract"，是缓存Key的前缀
	public StoreBreakContractCacheImpl() {
		// getByCondition repeats this prefix as a literal in its get and set calls, so a change
		// here must also be made there, or the two will read different keys.
		super("store/storebreakcontract");
	}

	@Override
	public List<StoreBreakContractModel> getByCondition(
			StoreBreakContractQueryModel qm, int start, int pageShow) {
		// 以后只写业务即可，缓存特性已经继承缓存的父类

		List<String> uuids = dao.getUuidsByCondition(qm, start, pageShow);
		List<StoreBreakContractModel> listM = new ArrayList<StoreBreakContractModel>();
		List<String> noUuids = new ArrayList<String>();
		for (String uuid : uuids) {
			Object obj = mcc.get("store/storebreakcontract" + uuid);
			if (obj != null) {
				StoreBreakContractModel m = (StoreBreakContractModel) obj;
				
				// 用当前查询模型，重新组装商家返回值
				if (m!= null && !StringUtil.isEmpty(m.getStoreUuid())) {
					// The account is looked up again even on a cache hit, so the attached store
					// name comes from the account DAO and not from the cached copy; if the lookup
					// returns null, the cached account stays.
					StoreAccountModel accountModel = accountDAO.getByUuid(m.getStoreUuid());
					
					if(accountModel != null){
						// Only the store uuid and the name are copied into a new model, so the
						// contract carries no other account fields.
						StoreAccountModel account = new StoreAccountModel();
						account.setStoreUuid(accountModel.getStoreUuid());
						account.setStoreName(accountModel.getStoreName());
						
						m.setAccount(account);
					}
				}
				
				listM.add(m);
			} else {
				// Misses hold their place here and are filled in after the loop, so the result
				// keeps the order of the uuids.
				listM.add(null);
				noUuids.add(uuid);
			}
		}
		if (noUuids.size() > 0) {
			for (String uuid : noUuids) {
				// 数据库查询数据
				StoreBreakContractModel m = (StoreBreakContractModel) dao.getByUuid(uuid);
				
				// 用当前查询模型，重新组装商家返回值
				if (m!= null && !StringUtil.isEmpty(m.getStoreUuid())) {
					StoreAccountModel accountModel = accountDAO.getByUuid(m.getStoreUuid());
					
					if(accountModel != null){
						StoreAccountModel account = new StoreAccountModel();
						account.setStoreUuid(accountModel.getStoreUuid());
						account.setStoreName(accountModel.getStoreName());
						
						m.setAccount(account);
					}
				}
				
				mcc.set("store/storebreakcontract" + uuid, m);
				// indexOf finds the slot where the null placeholder was put; for example, with
				// uuids [a, b, c] and only b missed, the loaded model replaces the null at index
				// 1.
				listM.set(uuids.indexOf(uuid), m);
			}
			return listM;
		}
		return listM;
	}
}
