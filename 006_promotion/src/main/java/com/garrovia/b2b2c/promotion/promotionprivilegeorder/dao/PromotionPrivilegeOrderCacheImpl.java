/*
 * Memcached layer for privilege orders, marked @Primary so it wins injection of
 * PromotionPrivilegeOrderDAO. After injection it hands its client and a backing DAO to
 * BaseMemcachedCache.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * 优惠政策订单 CacheSystem实现
 */
@Primary
@Repository
public class PromotionPrivilegeOrderCacheImpl extends BaseMemcachedCache<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel> implements PromotionPrivilegeOrderDAO {
	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;

	@Autowired
	private PromotionPrivilegeOrderDAO myDao;

	/**
	 * Runs after both fields are injected and passes them to the base class.
	 */
	@PostConstruct
	public void init() {
		super.setMcc(mcc);
		super.setDao(myDao);
	}

    public PromotionPrivilegeOrderCacheImpl() {
        super("promotion/promotionprivilegeorder");
    }

	/**
	 * Paged condition queries skip the cache and go straight to the backing DAO.
	 */
	@Override
	public List<PromotionPrivilegeOrderModel> getByCondition(PromotionPrivilegeOrderQueryModel qm, int start, int pageShow) {
		return myDao.getByCondition(qm, start, pageShow);
	}

}
