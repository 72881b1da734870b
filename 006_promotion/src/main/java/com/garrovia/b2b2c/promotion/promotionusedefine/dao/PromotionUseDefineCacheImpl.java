/*
 * Serves use-define records through a memcached layer over an injected DAO. The four record-list
 * lookups get the matching uuids from the DAO, read each record from memcached by prefix-plus-uuid
 * key, then load each miss from the DAO and store it, so only the uuid queries reach the database
 * every time. The remaining methods, including the paged search and the edit view, pass straight
 * through to the DAO. Client and DAO are handed to the base cache in init, once injection is done.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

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
public class PromotionUseDefineCacheImpl extends BaseMemcachedCache<PromotionUseDefineModel,PromotionUseDefineQueryModel> implements PromotionUseDefineDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;
    @Autowired
    private PromotionUseDefineDAO myDao;

    /**
     * Runs after injection, so neither field is null when handed to the base class.
     */
    @PostConstruct
    public void init(){
        // 初始化 缓存服务器mcc
        setMcc(mcc);
        // 初始化 dao
        setDao(myDao);
    }
    
    public PromotionUseDefineCacheImpl() {
        // The same prefix text is prepended to each uuid below to form cache keys.
        super("promotion/promotionusedefine");
    }

	@Override
	public List<PromotionUseDefineModel> getByCondition(
			PromotionUseDefineQueryModel qm, int start, int showPage) {
		// Paged search bypasses the cache and reaches the DAO on every call.
		return myDao.getByCondition(qm, start, showPage);
	}

	@Override
	public PromotionUseDefineModel getToUpdateModel(String uuid) {
		// The edit view is not cached either; the DAO builds it from a join that also fills the
		// parameter model and the promotion type.
		return myDao.getToUpdateModel(uuid);
	}

	@Override
	public List<PromotionUseDefineModel> getPromotionUseDefineByBg(String type) {
		// The uuid query uses the same filters as the DAO's record query, so this returns the same
		// set of records, served from cache where possible.
		List<String> uuids = myDao.getPromotionUseDefineUuidsByBg(type);
		List<PromotionUseDefineModel> listM = new ArrayList<PromotionUseDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        // A null or empty uuid list yields an empty list, never null.
        if (uuids != null && uuids.size() > 0) {
        	for (String uuid : uuids) {
        		Object obj = mcc.get("promotion/promotionusedefine" + uuid);
                if(obj != null){
                	PromotionUseDefineModel m = (PromotionUseDefineModel) obj;
                	listM.add(m);
                }else{
                	noUuids.add(uuid);
                }
        	}
        	// Misses are loaded only after all hits, so the order can differ from the uuid order:
        	// for uuids a, b, c with only b uncached, the result is a, c, b. A uuid whose row is
        	// gone is skipped and nothing is cached for it.
        	if(noUuids.size()>0){
        		for(String uuid:noUuids){
        			PromotionUseDefineModel m = (PromotionUseDefineModel) myDao.getByUuid(uuid);
                    if(m != null){
                        mcc.set("promotion/promotionusedefine" + uuid,m);
                        listM.add(m);
                    }
        		}
        	}
        }
        return listM;
	}

	@Override
	public List<PromotionUseDefineModel> getPromotionUseDefineByStore(
			String storeUuid, String type) {
		// Same two-pass hit-then-miss scheme as the background lookup, keyed by store and
		// privilege type.
		List<String> uuids = myDao.getPromotionUseDefineUuidsByStore(storeUuid,type);
		List<PromotionUseDefineModel> listM = new ArrayList<PromotionUseDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
        	for (String uuid : uuids) {
        		Object obj = mcc.get("promotion/promotionusedefine" + uuid);
                if(obj != null){
                	PromotionUseDefineModel m = (PromotionUseDefineModel) obj;
                	listM.add(m);
                }else{
                	noUuids.add(uuid);
                }
        	}
        	if(noUuids.size()>0){
        		for(String uuid:noUuids){
        			PromotionUseDefineModel m = (PromotionUseDefineModel) myDao.getByUuid(uuid);
                    if(m != null){
                        mcc.set("promotion/promotionusedefine" + uuid,m);
                        listM.add(m);
                    }
        		}
        	}
        }
        return listM;
	}

	@Override
	public List<PromotionUseDefineModel> getCanUsePromotionUseDefine(
			String storeUuid) {
		// Two-pass lookup over the uuids of use-defines the store may use now; the expiry check
		// runs inside the uuid query on each call, so expiry takes effect even when the records
		// themselves come from cache.
		List<String> uuids = myDao.getCanUsePromotionUseDefineUuids(storeUuid);
		List<PromotionUseDefineModel> listM = new ArrayList<PromotionUseDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
        	for (String uuid : uuids) {
        		Object obj = mcc.get("promotion/promotionusedefine" + uuid);
                if(obj != null){
                	PromotionUseDefineModel m = (PromotionUseDefineModel) obj;
                	listM.add(m);
                }else{
                	noUuids.add(uuid);
                }
        	}
        	if(noUuids.size()>0){
        		for(String uuid:noUuids){
        			PromotionUseDefineModel m = (PromotionUseDefineModel) myDao.getByUuid(uuid);
                    if(m != null){
                        mcc.set("promotion/promotionusedefine" + uuid,m);
                        listM.add(m);
                    }
        		}
        	}
        }
        return listM;
	}

	@Override
	public List<PromotionUseDefineModel> getPromotiondeParam(String id) {
		// Two-pass lookup for the use-defines linked to one promotion define through its detail
		// rows.
		List<String> uuids = myDao.getPromotiondeParamUuids(id);
		List<PromotionUseDefineModel> listM = new ArrayList<PromotionUseDefineModel>();
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
        	for (String uuid : uuids) {
        		Object obj = mcc.get("promotion/promotionusedefine" + uuid);
                if(obj != null){
                	PromotionUseDefineModel m = (PromotionUseDefineModel) obj;
                	listM.add(m);
                }else{
                	noUuids.add(uuid);
                }
        	}
        	if(noUuids.size()>0){
        		for(String uuid:noUuids){
        			PromotionUseDefineModel m = (PromotionUseDefineModel) myDao.getByUuid(uuid);
                    if(m != null){
                        mcc.set("promotion/promotionusedefine" + uuid,m);
                        listM.add(m);
                    }
        		}
        	}
        }
        return listM;
	}

	@Override
	public String getPromotionTypeByUseDefineUuid(String uuid) {
		// This method and the uuid-list methods below delegate directly to the DAO without
		// caching.
		return myDao.getPromotionTypeByUseDefineUuid(uuid);
	}

	@Override
	public List<String> getPromotionUseDefineUuidsByBg(String type) {
		return myDao.getPromotionUseDefineUuidsByBg(type);
	}

	@Override
	public List<String> getPromotionUseDefineUuidsByStore(String storeUuid,
			String type) {
		return myDao.getPromotionUseDefineUuidsByStore(storeUuid,type);
	}

	@Override
	public List<String> getCanUsePromotionUseDefineUuids(String storeUuid) {
		return myDao.getCanUsePromotionUseDefineUuids(storeUuid);
	}

	@Override
	public List<String> getPromotiondeParamUuids(String uuid) {
		return myDao.getPromotiondeParamUuids(uuid);
	}
}
