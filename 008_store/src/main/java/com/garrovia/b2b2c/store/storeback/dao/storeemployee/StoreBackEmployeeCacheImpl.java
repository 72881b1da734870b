package com.garrovia.b2b2c.store.storeback.dao.storeemployee;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreBackEmployeeCacheImpl extends BaseMemcachedCache<StoreEmployeeModel, StoreEmployeeQueryModel> implements StoreEmployeeDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StoreEmployeeDAO dao;

    /**
     * Handed to the base class only after injection, since neither field is set yet when the
     * constructor runs.
     */
    @PostConstruct
    public void init() {
        super.setMcc(mcc);
        super.setDao(dao);
    }

    public StoreBackEmployeeCacheImpl() {
        // prefix目录如果修改,memcached相关缓存将失效
        super("store/storeemployee");
    }

    @Override
    public StoreEmployeeModel getStoreEmployeeByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail) {

        // The key is the cache prefix with the raw login name, mobile or email appended, so each
        // of the three identifiers caches its own copy of the employee.
        Object obj = mcc.get("store/storeemployee" + loginNameOrMobileOrEmail);
        if (null != obj) {
            return (StoreEmployeeModel) obj;
        }
        // On a miss, only the uuid is queried, and the full model is loaded by uuid through the
        // base cache.
        String uuid = dao.getStoreEmployeeUuidByLoginNameOrMobileOrEmail(loginNameOrMobileOrEmail);
        if (!StringUtil.isEmpty(uuid)) {
            StoreEmployeeModel m = super.getByUuid(uuid);
            if (null != m) {
                // Cached only when a model was found, so an unknown identifier hits the database
                // on every call.
                mcc.set("store/storeemployee" + loginNameOrMobileOrEmail, m);
                return m;
            }
        }

        return null;
    }

    @Override
    public String getStoreEmployeeUuidByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail) {
        return dao.getStoreEmployeeUuidByLoginNameOrMobileOrEmail(loginNameOrMobileOrEmail);
    }
}
