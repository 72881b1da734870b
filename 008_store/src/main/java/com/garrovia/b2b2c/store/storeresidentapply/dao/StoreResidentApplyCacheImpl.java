/*
 * Memcached-backed StoreResidentApplyDAO bean marked @Primary, so injecting that DAO type by type
 * picks it over other implementations such as the Hibernate one. It holds a memcached client and a
 * delegate DAO, and hands both to the BaseMemcachedCache parent once Spring has injected them.
 */
package com.garrovia.b2b2c.store.storeresidentapply.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * 驻场申请DAO实现类
 * 
 */
@Repository
@Primary
public class StoreResidentApplyCacheImpl
		extends BaseMemcachedCache<StoreResidentApplyModel, StoreResidentApplyQueryModel>
		implements StoreResidentApplyDAO {

	// Member variables =================================================
	@Resource(name = "memCachedClient")
	private MemCachedClient mcc = null;

	@Autowired
	private StoreResidentApplyDAO dao = null;

	// Constructors =====================================================
	public StoreResidentApplyCacheImpl() {
		super("store/storeresidentapply");
	}

	// Functions ========================================================
	@PostConstruct
	public void init() {
		// Runs after field injection, which is why the client and delegate are passed here rather
		// than in the constructor, where both fields are still null.
		setMcc(mcc);
		setDao(dao);
	}

}
