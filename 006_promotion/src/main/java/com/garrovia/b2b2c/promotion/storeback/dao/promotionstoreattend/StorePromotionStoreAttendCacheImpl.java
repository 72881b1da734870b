package com.garrovia.b2b2c.promotion.storeback.dao.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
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
		// The per-store entry is dropped before the insert, so the next lookup for that store
		// reloads from the database.
		mcc.delete("promotion/promotionstoreattend" + m.getStoreUuid());
		return super.create(m);
	}

	@Override
	public void updateCache(PromotionStoreAttendModel m) {
		super.updateCache(m);
		// The per-store key holds a copy of the record, so it is removed after each update to keep
		// it from going stale.
		mcc.delete("promotion/promotionstoreattend" + m.getStoreUuid());
	}

	@Override
	public void deleteCache(PromotionStoreAttendModel m) {
		super.deleteCache(m);
		mcc.delete("promotion/promotionstoreattend" + m.getStoreUuid());
	}

	@Override
	public List<PromotionStoreAttendModel> getByCondition(PromotionStoreAttendQueryModel qm, int start, int pageShow) {
		return myDao.getByCondition(qm, start, pageShow);
	}

	@Override
	public PromotionStoreAttendModel getPromoStoreAttendByPromoDefineUuid(
			String promoDefineUuid, String storeUuid) {
		PromotionStoreAttendModel m = null;
		// the entry is cached per store, keyed by the store uuid
		Object obj = mcc.get("promotion/promotionstoreattend" + storeUuid);
		if(obj != null){
			m = (PromotionStoreAttendModel) obj;	
		}else{
			PromotionStoreAttendQueryModel qm = new PromotionStoreAttendQueryModel();
			qm.setStoreUuid(storeUuid);
			qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
			// Only the first row is kept when a store has more than one attend record.
			List<PromotionStoreAttendModel> list = super.getByCondition(qm);
			if(list != null && list.size() > 0){
				m = list.get(0);
				if(m != null){
					// The record is stored under its own uuid and under the store uuid, so both
					// keys hold the same object.
					mcc.set("promotion/promotionstoreattend" + m.getUuid(), m);
					mcc.set("promotion/promotionstoreattend" + storeUuid, m);		
				}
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
