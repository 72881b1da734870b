/*
 * Memcached cache layer for promotion definitions that sits over the injected myDao. Create,
 * update and delete go through the base cache and also clear two per-store keys. Paging, counting
 * and single-uuid reads go straight to myDao. The store lookups get uuids from myDao and resolve
 * each one through the base class's cached getByUuid. A per-store list of PromotionCacheModel is
 * kept under the prefix plus the store uuid until a write clears it.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionCacheModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * 促销策略
 *
 */
@Primary
@Repository
public class PromotionDefineCacheImpl
		extends
		BaseMemcachedCache<PromotionDefineModel, PromotionDefineQueryModel> implements PromotionDefineDAO {

	@Resource(name = "memCachedClient")
	private MemCachedClient mcc;

	@Autowired
	private PromotionDefineDAO myDao;

	/**
	 * Runs after injection and hands the client and the delegate DAO to the base class, so it must
	 * finish before any base cache method is used.
	 */
	@PostConstruct
	public void init() {
		setMcc(mcc);
		setDao(myDao);
	}

	/**
	 * The base key prefix is the same string used below for the per-store list, so the per-store
	 * key is this prefix followed directly by storeUuid.
	 */
	public PromotionDefineCacheImpl() {
		super("promotion/promotiondefine");
	}

	@Override
	public String create(PromotionDefineModel m) {
		//1.清除促销活动信息缓存
		mcc.delete("promotion/promotiondedeparam"
				+ m.getStoreUuid());
		// Both keys are deleted before the insert, so the next getPromotionCacheModelByStoreUuid
		// call for this store misses and the list has to be rebuilt.
		mcc.delete("promotion/promotiondefine" + m.getStoreUuid());
		return super.create(m);
	}

	@Override
	public void updateCache(PromotionDefineModel m) {
		// The base cache is refreshed first, and only then are the per-store keys dropped.
		super.updateCache(m);
		//2.清除促销活动信息缓存
		mcc.delete("promotion/promotiondedeparam"
				+ m.getStoreUuid());
		mcc.delete("promotion/promotiondefine" + m.getStoreUuid());
	}

	@Override
	public void deleteCache(PromotionDefineModel m) {
		// Deleting works like updating: the entry is removed from the base cache and the store's
		// list is cleared.
		super.deleteCache(m);
		//2.清除促销活动信息缓存
		mcc.delete("promotion/promotiondedeparam"
				+ m.getStoreUuid());
		mcc.delete("promotion/promotiondefine" + m.getStoreUuid());
	}

	public List<PromotionDefineModel> getByCondition(
			PromotionDefineQueryModel qm, int start, int pageShow) {
		return myDao.getByCondition(qm, start, pageShow);
	}

	public int getCount(PromotionDefineQueryModel qm) {
		return myDao.getCount(qm);
	}

	@Override
	public PromotionDefineModel getByUuid(String uuid) {
		// This bypasses the cache, so each call queries myDao directly.
		return myDao.getByUuid(uuid);
	}

	/**
	 * Each uuid goes through the base class's cached lookup, and whatever it returns is added,
	 * null included. If there are no uuids, the result is an empty list, never null.
	 */
	public List<PromotionDefineModel> getAllByStoreUuid(String storeUuid,String type) {
		List<String> uuids = myDao.getAllUuidsByStoreUuid(storeUuid,type);
		List<PromotionDefineModel> listM = new ArrayList<PromotionDefineModel>();
		if (uuids != null && uuids.size() > 0) {
			PromotionDefineModel m = null;
			for (String uuid : uuids) {
				m = super.getByUuid(uuid);
				listM.add(m);
			}
			return listM;
		} else {
			return listM;
		}
	}

	public List<String> getAllUuidsByStoreUuid(String storeUuid,String type) {
		return myDao.getAllUuidsByStoreUuid(storeUuid,type);
	}

	/**
	 * Same as getAllByStoreUuid, except null lookups are skipped, so this list never contains null
	 * entries.
	 */
	public List<PromotionDefineModel> getProductJoinedPromotions(String storeUuid,String type) {
		List<String> uuids = myDao.getProductJoinedPromotionUuids(storeUuid,type);
		List<PromotionDefineModel> listM = new ArrayList<PromotionDefineModel>();
		PromotionDefineModel m = null;
		if (uuids != null && uuids.size() > 0) {
			for (String uuid : uuids) {
				m = super.getByUuid(uuid);
				if(m != null){					
					listM.add(m);
				}
			}
			return listM;
		} else {
			return listM;
		}
	}

	public List<String> getProductJoinedPromotionUuids(String storeUuid,String type) {
		return myDao.getProductJoinedPromotionUuids(storeUuid,type);
	}

	@Override
	public List<PromotionCacheModel> getPromotionCacheModelByStoreUuid(
			String storeUuid) {

		// Returns null on a miss or after a write has cleared the key. The caller then has to
		// build the list and store it with setPromotionCache.
		Object obj = mcc.get("promotion/promotiondefine"
				+ storeUuid);
		if (obj != null) {
			return (List<PromotionCacheModel>) obj;
		}
		return null;
	}

	/**
	 * Stored with no expiry argument. It stays until create, updateCache or deleteCache clears it
	 * for this store.
	 */
	@Override
	public void setPromotionCache(String storeUuid,
			List<PromotionCacheModel> list) {
		//1.组装缓存key
		mcc.set("promotion/promotiondefine" + storeUuid, list);
	}
}
