/*
 * Serves store-period records by first asking the injected DAO for the record's uuid, then reading
 * the record from memcached under a prefix-plus-uuid key, and loading it from the DAO and storing
 * it on a miss. The uuid lookup itself is never cached, so it reaches the DAO on every call. The
 * client and DAO are handed to the base cache in init, once injection is done.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodQueryModel;
import com.danga.MemCached.MemCachedClient;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * BaseMemcachedCache 是针对memcached缓存的实现类
 **/
@Primary
@Repository
public class PromotionStorePeriodCacheImpl extends BaseMemcachedCache<PromotionStorePeriodModel,PromotionStorePeriodQueryModel> implements PromotionStorePeriodDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;
    @Autowired
    private PromotionStorePeriodDAO myDao;

    /**
     * Runs after field injection, so both mcc and myDao are already set when they are passed to
     * the base class.
     */
    @PostConstruct
    public void init(){
        // 初始化 缓存服务器mcc
        setMcc(mcc);
        // 初始化 dao
        setDao(myDao);
    }
    
    public PromotionStorePeriodCacheImpl() {
        // The same prefix text is prepended to each uuid in the lookup below to build its cache
        // key.
        super("promotion/promotionstoreperiod");
    }

	@Override
	public PromotionStorePeriodModel getByStoreUuidAndPrivilegeUuid(
			String storeUuid, String privilegeUuid) {
		// Stays null when no uuid is found or the row is gone; such misses are not stored, so the
		// next call asks the DAO again.
		PromotionStorePeriodModel m = null;
        String uuid = myDao.getUuidByStoreUuidAndPrivilegeUuid(storeUuid,privilegeUuid);
        if(!StringUtil.isEmpty(uuid)){
            Object obj = mcc.get("promotion/promotionstoreperiod" + uuid);
            if(obj != null){
                m = (PromotionStorePeriodModel) obj;
            }else{
                m = (PromotionStorePeriodModel) myDao.getByUuid(uuid);
                if(m != null){
                    mcc.set("promotion/promotionstoreperiod" + uuid,m);
                }
            }
        }
        return m;
	}

	@Override
	public String getUuidByStoreUuidAndPrivilegeUuid(String storeUuid,
			String privilegeUuid) {
		return myDao.getUuidByStoreUuidAndPrivilegeUuid(storeUuid,privilegeUuid);
	}
	
}
