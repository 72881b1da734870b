package com.garrovia.b2b2c.promotion.storeback.dao.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * Marked primary so injection by the DAO interface gets this caching layer instead of the
 * Hibernate implementation.
 */
@Repository
@Primary
public class StorePromotionStoreAttendCacheImpl extends BaseMemcachedCache<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> 
	implements StorePromotionStoreAttendDAO{

	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;
	
	@Autowired
	private StorePromotionStoreAttendDAO myDao;

	@PostConstruct
	public void init(){
		super.setMcc(mcc);
		super.setDao(myDao);
	}

	public StorePromotionStoreAttendCacheImpl(){
		super("promotion/promotionstoreattend");
	}

	@Override
	public String create(PromotionStoreAttendModel m) {
		// The store's entry for this promotion is dropped before the insert, so the next lookup
		// reloads from the database.
		mcc.delete("promotion/promotionstoreattend" + m.getStoreUuid() + m.getPromotionDefineUuid());
		return super.create(m);
	}

	@Override
	public void updateCache(PromotionStoreAttendModel m) {
		super.updateCache(m);
		// The store-and-promotion key holds a copy of the record, so it is removed after each
		// update to keep it from going stale.
		mcc.delete("promotion/promotionstoreattend" + m.getStoreUuid() + m.getPromotionDefineUuid());
	}

	@Override
	public void deleteCache(PromotionStoreAttendModel m) {
		super.deleteCache(m);
		mcc.delete("promotion/promotionstoreattend" + m.getStoreUuid() + m.getPromotionDefineUuid());
	}

	@Override
	public List<PromotionStoreAttendModel> getByCondition(PromotionStoreAttendQueryModel qm, int start, int pageShow) {
		return myDao.getByCondition(qm, start, pageShow);
	}

	@Override
	public PromotionStoreAttendModel getPromoStoreAttendByPromoDefineUuid(
			String promoDefineUuid, String storeUuid) {
		PromotionStoreAttendModel m = null;
		// the entry is cached per store and promotion, keyed by both uuids
		Object obj = mcc.get("promotion/promotionstoreattend" + storeUuid + promoDefineUuid);
		if(obj != null){
			m = (PromotionStoreAttendModel) obj;	
		}else{
			m = myDao.getPromoStoreAttendByPromoDefineUuid(promoDefineUuid, storeUuid);
			if(m != null){
				// The record is stored under its own uuid and under the store and promotion
				// uuids, so both keys hold the same object.
				mcc.set("promotion/promotionstoreattend" + m.getUuid(), m);
				mcc.set("promotion/promotionstoreattend" + storeUuid + promoDefineUuid, m);
			}
		}
		return m;
	}

	@Override
	public String getPromoStoreAttendUuidByPromoDefineUuid(
			String promoDefineUuid, String storeUuid) {
		return myDao.getPromoStoreAttendUuidByPromoDefineUuid(promoDefineUuid, storeUuid);
	}
	
}
