/*
 * Memcached layer over the gift-parameter DAO. Lists and single records are read through the cache
 * where possible, while paging, counts and uuid lookups go straight to the injected DAO. init
 * hands the client and DAO to the base cache class after injection. The create, update and delete
 * hooks also evict the promotion store's cached uuid list and the current store user's
 * promotion-definition key, so the next getGiftModels call rebuilds the list from the database.
 */
package com.garrovia.b2b2c.promotion.promotiondedeparam.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class PromotionDeDeParamCacheImpl extends BaseMemcachedCache<PromotionDeDeParamModel, PromotionDeDeParamQueryModel> implements PromotionDeDeParamDAO {

	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;

	@Autowired
	private PromotionDeDeParamDAO myDao;

	/**
	 * Runs after field injection: the constructor runs before mcc and myDao are set, so the base
	 * class can only receive them here.
	 */
	@PostConstruct
	public void init() {
		setMcc(mcc);
		setDao(myDao);
	}

	/**
	 * 构造器
	 */
	public PromotionDeDeParamCacheImpl() {
		// Key prefix for this cache region. The same string plus the store promotion uuid is also
		// the key of that promotion's cached uuid list in getGiftModels.
		super("promotion/promotiondedeparam");
	}

	@Override
	public String create(PromotionDeDeParamModel m) {
		// Before the insert, drops the promotion's cached uuid list and the current store user's
		// promotion-definition entry, so later reads reload from the database.
		mcc.delete("promotion/promotiondedeparam" + m.getPromotionStoreUuid());
		mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());
		// Eviction happens before the insert here, but after the base call in the update and
		// delete hooks below.
		return super.create(m);
	}

	@Override
	public void updateCache(PromotionDeDeParamModel m) {
		// The base class handles the record's own entry first; then the derived list and
		// definition keys are removed.
		super.updateCache(m);
		mcc.delete("promotion/promotiondedeparam" + m.getPromotionStoreUuid());
		mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());
	}


	@Override
	public void deleteCache(PromotionDeDeParamModel m) {
		super.deleteCache(m);
		mcc.delete("promotion/promotiondedeparam" + m.getPromotionStoreUuid());
		mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());
	}

	@Override
	public void deleteCache(String uuid) {
		// Only a uuid is known here, so the list key is removed by the bare prefix with no store
		// uuid appended.
		super.deleteCache(uuid);
		mcc.delete("promotion/promotiondedeparam");
		mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());
	}

	@Override
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid) {
		List<String> uuids = null;
		// On a hit the stored uuid list is cast and used as it is; the cast relies on this method
		// having set that key.
		Object obj = mcc.get("promotion/promotiondedeparam" + promotionStoreUuid);
		if(obj != null){
			uuids = (List<String>)obj;
		}else{
			uuids = myDao.getGiftUuids(promotionStoreUuid);
			// A null or empty result is not cached, so a promotion with no gifts queries the
			// database on every call.
			if(uuids != null && uuids.size() > 0){
				mcc.set("promotion/promotiondedeparam" + promotionStoreUuid, uuids);
			}
		}
		List<PromotionDeDeParamModel> listM = new ArrayList<PromotionDeDeParamModel>();
		if(uuids != null && uuids.size() > 0){
			for(String uuid : uuids){
				// Each record is read through the base class; uuids with no record are skipped, so
				// uuids [a, b, c] with nothing found for b give [a, c].
				PromotionDeDeParamModel m = super.getByUuid(uuid);
				if(m!=null){
					listM.add(m);
				}
				
			}
			return listM;
		}
		return listM;
	}

	@Override
	public void deleteByPromoStoreUuid(String promoStoreUuid) {
		// Uuids come from the database; each record is taken from memcached under the prefix plus
		// its uuid, else from the DAO, and passed one at a time to the base delete. A null or
		// empty list returns without work.
		List<String> uuids = myDao.getDeleteUuidsByPromoStoreUuid(promoStoreUuid);
		if (uuids != null && uuids.size() > 0) {
			for (String uuid : uuids) {
				Object obj = mcc.get("promotion/promotiondedeparam" + uuid);
				PromotionDeDeParamModel m = null;
				if(obj != null){
					m = (PromotionDeDeParamModel)obj;
					super.delete(m);
				}else{
					m = myDao.getByUuid(uuid);
					if(m!=null){
						super.delete(m);
					}
					
				}
				
			}
		
		} else {
			return;
		}

	}

	@Override
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid, int start, int page) {
		// Pages are neither read from nor written to the list cache; start is a row offset and
		// page a row limit, so start 20 and page 10 ask for rows 21 to 30.
		List<String> uuids = myDao.getGiftUuids(promotionStoreUuid, start, page);
		List<PromotionDeDeParamModel> listM = new ArrayList<PromotionDeDeParamModel>();
		if(uuids != null && uuids.size() > 0){
			for(String uuid : uuids){
				PromotionDeDeParamModel m = super.getByUuid(uuid);
				listM.add(m);
			}
			return listM;
		}
		return listM;
	}

	@Override
	public int getGiftListCountByPromotionUuid(String promotionStoreUuid) {
		return myDao.getGiftListCountByPromotionUuid(promotionStoreUuid);
	}

	@Override
	public void deleteChooseGift(List<String> giftUuids) {
		// Matching uuids are resolved first so the base class can delete them by uuid in one call;
		// nothing happens when none match.
		List<String> uuids = myDao.getDeleteUuidsChooseGift(giftUuids);
		if (uuids != null && uuids.size() > 0) {
			super.deletes(uuids);
		} 
		
	}

	/**
	 * Plain pass-throughs to the DAO with no caching.
	 */
	@Override
	public List<String> getGiftUuids(String promotionStoreUuid) {
		return myDao.getGiftUuids(promotionStoreUuid);
	}

	@Override
	public List<String> getGiftUuids(String promotionStoreUuid, int start, int page) {
		return myDao.getGiftUuids(promotionStoreUuid, start, page);
	}

	@Override
	public List<String> getDeleteUuidsByPromoStoreUuid(String promoStoreUuid) {
		return myDao.getDeleteUuidsByPromoStoreUuid(promoStoreUuid);
	}

	@Override
	public List<String> getDeleteUuidsChooseGift(List<String> giftUuids) {
		return myDao.getDeleteUuidsChooseGift(giftUuids);
	}

}
