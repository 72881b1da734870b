/*
 * Memcached-backed StoreUnfrozenApplyDAO for unfreeze applications, registered as a repository.
 * Because it is marked @Primary, Spring prefers it over other StoreUnfrozenApplyDAO beans when a
 * single candidate must be chosen. The constructor fixes the string argument for
 * BaseMemcachedCache, and init later passes the injected memcached client and DAO to the base
 * class.
 */
package com.garrovia.b2b2c.store.storeunfrozenapply.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyModel;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreUnfrozenApplyCacheImpl
    extends BaseMemcachedCache<StoreUnfrozenApplyModel, StoreUnfrozenApplyQueryModel>
    implements StoreUnfrozenApplyDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StoreUnfrozenApplyDAO dao;

    @PostConstruct
    public void init () {
        // This runs in @PostConstruct rather than the constructor because mcc and dao are still
        // null until field injection has finished.
        setMcc(mcc);
        setDao(dao);
    }

    public StoreUnfrozenApplyCacheImpl() {
        super("store/storeunfrozenapply");
    }

}
