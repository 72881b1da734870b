/*
 * PromotionPrivilegePriceDAO bean marked primary, so injection of that interface resolves to it.
 * It hands a memcached client and a wrapped DAO to its memcached base class.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.dao;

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
public class PromotionPrivilegePriceCacheImpl
		extends BaseMemcachedCache<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel>
		implements PromotionPrivilegePriceDAO {

	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;

	@Autowired
	private PromotionPrivilegePriceDAO myDao;

	/**
	 * Passes the injected client and DAO to the base class once injection is done, before the bean
	 * is used.
	 */
	@PostConstruct
	public void init() {
		super.setMcc(mcc);
		super.setDao(myDao);
	}

	public PromotionPrivilegePriceCacheImpl() {
		super("promotion/promotionstoreprice");
	}

	/**
	 * Paged search goes straight to the wrapped DAO and does not touch memcached here.
	 */
	@Override
	public List<PromotionPrivilegePriceModel> getByCondition(PromotionPrivilegePriceQueryModel qm, int start,
															 int pageShow) {
		return this.myDao.getByCondition(qm, start, pageShow);
	}

}
