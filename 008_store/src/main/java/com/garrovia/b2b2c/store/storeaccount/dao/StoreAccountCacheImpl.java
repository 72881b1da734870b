/*
 * A memcached layer over another StoreAccountDAO: whole models load through the base cache by
 * uuid, while name checks and uuid searches go straight to the wrapped DAO. The client and the
 * wrapped DAO reach the base class only in init, which runs after field injection, so the cache
 * methods depend on that step. setDomain writes through to the wrapped DAO first and then drops
 * the cached entry for that uuid.
 */
package com.garrovia.b2b2c.store.storeaccount.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreAccountCacheImpl extends BaseMemcachedCache<StoreAccountModel, StoreAccountQueryModel> implements StoreAccountDAO {
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;
    @Autowired
    private StoreAccountDAO dao;

    @PostConstruct
    public void init(){
        // This runs after injection because the constructor runs before the fields are filled, so
        // the base-class setters cannot be called from there.
        this.setMcc(mcc);
        this.setDao(dao);
    }
    public StoreAccountCacheImpl() {
        super("store/storeaccount");
    }


    @Override
    public void setDomain(String uuid, String domain) {
        this.dao.setDomain(uuid, domain);
        mcc.delete("store/storeaccount"+uuid);
    }

    @Override
    public boolean isStoreNameExist(String storeName) {
        return this.dao.isStoreNameExist(storeName);
    }

    @Override
    public List<StoreAccountModel> getStoreAccountModelByStoreNoOrStoreName(String storeNoOrStoreName) {
        // look up matching uuids, then load each model through the cache
        List<String> uuids = this.getStoreAccountModelUuidByStoreNoOrStoreName(storeNoOrStoreName);
        // A null or empty uuid result gives null rather than an empty list, and uuids whose model
        // no longer loads are left out.
        if(uuids != null && uuids.size() > 0){
            List<StoreAccountModel> list = new ArrayList<>();
            for(String uuid : uuids){
                StoreAccountModel model = this.getByUuid(uuid);
                if(model != null) list.add(model);
            }
            return list;
        }
        return null;
    }

    @Override
    public List<String> getStoreAccountModelUuidByStoreNoOrStoreName(String storeNoOrStoreName) {
        return this.dao.getStoreAccountModelUuidByStoreNoOrStoreName(storeNoOrStoreName);
    }
}
