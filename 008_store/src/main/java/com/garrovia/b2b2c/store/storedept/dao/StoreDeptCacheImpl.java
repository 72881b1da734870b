/*
 * Provides a Memcached-backed StoreDeptDAO. Because it is marked @Primary, injecting StoreDeptDAO
 * by type selects this class. After injection it hands the Memcached client and an autowired
 * StoreDeptDAO to BaseMemcachedCache, which uses them behind the cache named "store/storedept".
 */
package com.garrovia.b2b2c.store.storedept.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreDeptCacheImpl extends BaseMemcachedCache<StoreDeptModel, StoreDeptQueryModel> implements StoreDeptDAO {

	
	@Resource(name = "memCachedClient")
    private MemCachedClient mcc;
	@Autowired
	private StoreDeptDAO dao;
	
	/**
	 * Field injection happens only after the constructor finishes, so mcc and dao must be passed
	 * to the base class here. Doing it in the constructor would pass null for both.
	 */
	@PostConstruct
	public void init() {
		setMcc(mcc);
		setDao(dao);
	}

	public StoreDeptCacheImpl() {
		// This fixed name is passed to BaseMemcachedCache, which receives it before mcc and dao
		// are set.
		super("store/storedept");
	}
}
