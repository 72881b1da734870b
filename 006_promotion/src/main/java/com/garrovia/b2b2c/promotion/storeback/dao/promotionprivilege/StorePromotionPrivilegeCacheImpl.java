/*
 * Wraps the store privilege-price DAO in a memcached cache under its own key prefix. The list,
 * count and free-privilege lookups are passed straight to the injected DAO with their arguments
 * unchanged. All other base operations are inherited from the base cache class. init hands the
 * injected client and DAO to the base class.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotionprivilege;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StorePromotionPrivilegeCacheImpl extends BaseMemcachedCache<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> implements StorePromotionPrivilegeDAO
{
	@Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StorePromotionPrivilegeDAO myDao;

    /**
     * Runs after field injection, so the base class receives the client and DAO already set rather
     * than the empty fields it would see during construction.
     */
    @PostConstruct
    public void init() {
        this.setMcc(mcc);
        this.setDao(myDao);
    }

    public StorePromotionPrivilegeCacheImpl() {
        super("promotion/promotionstoreprice");
    }

    /**
     * 不走缓存，直接查询数据库
     */
    @Override
    public List<PromotionPrivilegePriceModel> getListByCondition(
    		PromotionPrivilegePriceQueryModel qm, int start, int pageShow) {    	
    	return myDao.getListByCondition(qm,start,pageShow);
    }

    /**
     * 不走缓存，直接查询数据库
     */
    @Override
    public int  getListCount(PromotionPrivilegePriceQueryModel qm) {
        return myDao.getListCount(qm);
    }

    /**
     * 不走缓存，直接查询数据库
     */
	public List<String> getFreePrivilegeUuidByStoreUuid(String storeUuid) {
		return myDao.getFreePrivilegeUuidByStoreUuid(storeUuid);
	}
}
