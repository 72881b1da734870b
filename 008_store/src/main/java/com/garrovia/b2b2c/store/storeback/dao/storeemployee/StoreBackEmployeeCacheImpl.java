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

        // The uuid is queried each time and the model is loaded by uuid through the base cache,
        // whose entry every write of an employee keeps current (a copy kept under the login name,
        // mobile or email would keep an old password, error count and state after such writes).
        String uuid = dao.getStoreEmployeeUuidByLoginNameOrMobileOrEmail(loginNameOrMobileOrEmail);
        if (!StringUtil.isEmpty(uuid)) {
            return super.getByUuid(uuid);
        }

        return null;
    }

    @Override
    public String getStoreEmployeeUuidByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail) {
        return dao.getStoreEmployeeUuidByLoginNameOrMobileOrEmail(loginNameOrMobileOrEmail);
    }
}
