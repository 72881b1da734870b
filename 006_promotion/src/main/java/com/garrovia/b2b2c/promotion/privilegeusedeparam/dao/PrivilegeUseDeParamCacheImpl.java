/*
 * Memcached layer over PrivilegeUseDeParamDAO, marked @Primary so injection of the interface
 * prefers it. It hands the client and the injected DAO to the generic base cache. It also keeps
 * its own entry per privilege-use definition, keyed "promotion/promotionusedeparam" plus the
 * definition uuid. That entry is filled on the first lookup and deleted on create, update and
 * delete, so the next read reloads it.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Repository
@Primary
public class PrivilegeUseDeParamCacheImpl
        extends
        BaseMemcachedCache<PrivilegeUseDeParamModel, PrivilegeUseDeParamQueryModel>
        implements PrivilegeUseDeParamDAO {
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private PrivilegeUseDeParamDAO myDao;

    /**
     * Runs after injection because the fields are still null inside the constructor.
     */
    @PostConstruct
    public void init() {
        setMcc(mcc);
        setDao(myDao);
    }

    public PrivilegeUseDeParamCacheImpl() {
        // The same string prefixes the per-definition keys built below, with no separator:
        // definition uuid "abc" gives key "promotion/promotionusedeparamabc".
        super("promotion/promotionusedeparam");
    }

    @Override
    public String create(PrivilegeUseDeParamModel m) {
        // The stale definition entry is removed before the insert, so a later lookup reads the new
        // row from the database.
        mcc.delete("promotion/promotionusedeparam"
                + m.getPrivilegeUseDefineUuid());
        return super.create(m);
    }

    @Override
    public void updateCache(PrivilegeUseDeParamModel m) {
        // The base cache is refreshed first, then the definition-keyed entry is dropped so it
        // cannot keep the old object.
        super.updateCache(m);
        mcc.delete("promotion/promotionusedeparam"
                + m.getPrivilegeUseDefineUuid());
    }

    @Override
    public void deleteCache(PrivilegeUseDeParamModel m) {
        super.deleteCache(m);
        mcc.delete("promotion/promotionusedeparam"
                + m.getPrivilegeUseDefineUuid());
    }

    @Override
    public PrivilegeUseDeParamModel getPriUseDeParamModelByProUuid(
            String PrivilegeDefindeUuid) {
        // try find from cache
        Object obj = mcc.get("promotion/promotionusedeparam"
                + PrivilegeDefindeUuid);
        // A hit returns the cached object without touching the database.
        if (obj != null) {
            return (PrivilegeUseDeParamModel) obj;
        }
        // find from database by jpqlString
        String uuid = myDao.getPriUseDeParamUuidByProUuid(PrivilegeDefindeUuid);
        // The uuid lookup returns "" when no row matches, so a miss gives null and is not cached;
        // repeated misses query the database every time.
        if (!StringUtil.isEmpty(uuid)) {
            PrivilegeUseDeParamModel m=super.getByUuid(uuid);
            // Only a found entity is stored, so null never enters the cache.
            if(m!=null){
                mcc.set("promotion/promotionusedeparam"
                        + PrivilegeDefindeUuid, m);
            }
            return m;
        } else {
            return null;
        }
    }

    @Override
    public String getPriUseDeParamUuidByProUuid(String PrivilegeDefindeUuid) {
        // The uuid lookup skips the cache and always queries through the DAO.
        return myDao.getPriUseDeParamUuidByProUuid(PrivilegeDefindeUuid);
    }
}
