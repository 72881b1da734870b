/*
 * Wraps the promotion-definition DAO with a memcached layer for store-side use. Writes go through
 * the base cache class and also evict a key built from the prefix plus the store uuid. Single
 * lookups and type lookups go straight to the DAO. The attendable-promotion list is built from
 * per-uuid cache entries, and misses are loaded from the DAO and cached.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotiondefine;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StorePromotionDefineCacheImpl extends BaseMemcachedCache<PromotionDefineModel,PromotionDefineQueryModel> implements StorePromotionDefineDAO {
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StorePromotionDefineDAO myDao;

    /**
     * Runs after field injection, so mcc and myDao are already set here; the constructor cannot
     * hand them to the base class because neither field is injected yet.
     */
    @PostConstruct
    public void init() {
        this.setMcc(mcc);
        this.setDao(myDao);
    }

    public StorePromotionDefineCacheImpl() {
        super("promotion/promotiondefine");
    }

    @Override
    public String create(PromotionDefineModel m) {
        // Evicts the store-keyed entry before the base create runs; updateCache and deleteCache
        // evict it after their base call instead.
        mcc.delete("promotion/promotiondefine" + m.getStoreUuid());
        return super.create(m);
    }

    @Override
    public void updateCache(PromotionDefineModel m) {
        super.updateCache(m);
        mcc.delete("promotion/promotiondefine" + m.getStoreUuid());
    }

    @Override
    public void deleteCache(PromotionDefineModel m) {
        super.deleteCache(m);
        mcc.delete("promotion/promotiondefine" + m.getStoreUuid());
    }

    @Override
    public PromotionDefineModel getByUuid(String uuid) {
        // Bypasses the cache: every call reads from the DAO.
        return myDao.getByUuid(uuid);
    }

    @Override
    public List<PromotionDefineModel> getAttendPromotions(PromotionDefineQueryModel qm, int start,int pageShow) {
        // Only the page of uuids comes from the DAO query; each model is then looked up under the
        // prefix plus its uuid.
        List<String> uuids = myDao.getAttendPromotionUuids(qm,start,pageShow);
        List<PromotionDefineModel> listM = new ArrayList<PromotionDefineModel>();
        //缓存中不存在的ID集合
        List<String> noUuids = new ArrayList<String>();
        if (uuids != null && uuids.size() > 0) {
            //缓存中获取对象
            for(String uuid : uuids){
                Object obj = mcc.get("promotion/promotiondefine" + uuid);
                if(obj != null){//缓存中存在对象
                    PromotionDefineModel m = (PromotionDefineModel) obj;
                    listM.add(m);
                } else {//缓存中不存标对象，加入不存在对象集合
                    // The null placeholder keeps this slot at the uuid's index, so a later DAO hit
                    // can be written into the same position.
                    listM.add(null);
                    noUuids.add(uuid);
                }
            }
            // Misses are filled into their database positions afterwards, keeping the database
            // order; uuids with no row are silently dropped.
            if(noUuids.size() > 0){//数据库中获取不存在缓存中的对象
                for(String uuid : noUuids){
                    PromotionDefineModel m = myDao.getByUuid(uuid);
                    if(m != null){
                        this.mcc.set("promotion/promotiondefine" + uuid, m);
                        listM.set(uuids.indexOf(uuid), m);
                    }
                }
            }
            // Example: for uuids [a,b,c] with only b cached and no row for a, the list is
            // [null,b,null], then [null,b,c] after the fill, and [b,c] after the nulls are
            // removed.
            listM.removeAll(Collections.singleton(null));
        }
        return listM;
    }

    @Override
    public List<String> getPromoTypeByPromoDeUuid(String promoUuid) {
        return myDao.getPromoTypeByPromoDeUuid(promoUuid);
    }

    public List<String> getAttendPromotionUuids(PromotionDefineQueryModel qm, int start,int pageShow) {
        return myDao.getAttendPromotionUuids(qm,start,pageShow);
    }
}
