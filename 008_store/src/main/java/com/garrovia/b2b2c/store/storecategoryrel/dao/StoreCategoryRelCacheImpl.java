/*
 * Memcached layer for store-category relations that keeps one cached list per store account, keyed
 * by the prefix plus the account uuid. Reads by account try that list first. On a miss they build
 * it from the relation uuids the wrapped DAO returns and a per-row lookup, then store it. Each
 * create, update and delete removes the account's list so the next read rebuilds it, while the
 * uuid-only queries go straight to the wrapped DAO.
 */
package com.garrovia.b2b2c.store.storecategoryrel.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * @Desc:  缓存的
 */
@Primary
@Repository
public class StoreCategoryRelCacheImpl extends BaseMemcachedCache<StoreCategoryRelModel, StoreCategoryRelQueryModel> implements StoreCategoryRelDAO {
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StoreCategoryRelDAO dao;


    /**
     * Runs after Spring has filled both fields, which the constructor cannot rely on, and hands
     * the client and wrapped DAO to the base cache for its inherited lookups such as getByUuid.
     */
    @PostConstruct
    public void init() {
        setMcc(mcc);
        setDao(dao);
    }

    public StoreCategoryRelCacheImpl() {
        super("store/storecategoryrel");
    }

    @Override
    public void delete(StoreCategoryRelModel m) {
        // The list is removed before the base delete and only when m is non-null; a null m still
        // reaches the base delete.
        if (m != null) {
            mcc.delete("store/storecategoryrel" + m.getAccountUuid());
        }

        super.delete(m);
    }

    @Override
    public String create(StoreCategoryRelModel m) {
        String uuid = super.create(m);

        if (m != null) {
            // Drops the cached relation list for the model's account so the next read includes the new row.
            mcc.delete("store/storecategoryrel" + m.getAccountUuid());
        }
        return uuid;
    }

    @Override
    public void update(StoreCategoryRelModel m) {
        super.update(m);

        if (m != null) {
            // Drops the cached relation list for the model's account so the next read reflects the change.
            mcc.delete("store/storecategoryrel" + m.getAccountUuid());
        }
    }

    @Override
    public List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid) {
        // Keys have no separator: account uuid A1 gives store/storecategoryrelA1, the same key the
        // write methods remove.
        Object obj = mcc.get("store/storecategoryrel" + accountUuid);
        if (obj != null) {
            return (List<StoreCategoryRelModel>) obj;
        }
        // 从数据库取
        List<String> uuids =  getStoreCategoryRelUuidsByStoreAccountUuid(accountUuid);
        // A null or empty uuid list returns null and caches nothing, so an account with no
        // relations reaches the DAO on every call; rows whose lookup returns null are left out of
        // the built list.
        if (uuids != null && uuids.size() > 0) {
            List<StoreCategoryRelModel> list = new ArrayList<StoreCategoryRelModel>() ;
            for (String uuid : uuids) {
                StoreCategoryRelModel model = getByUuid(uuid); // 尝试去缓存取
                if (model != null) {
                    list.add(model);
                }
            }
            mcc.set("store/storecategoryrel" + accountUuid, list);
            return list;
        }
        else {
            return null;
        }

    }
    @Override
    public List<String> getStoreCategoryRelUuidsByStoreAccountUuid(String accountUuid) {
        return dao.getStoreCategoryRelUuidsByStoreAccountUuid(accountUuid);
    }

    @Override
    public List<String> getStoreCategoryUuidsByStoreAccountUuid(String accountUuid) {
        return dao.getStoreCategoryUuidsByStoreAccountUuid(accountUuid);
    }

}
