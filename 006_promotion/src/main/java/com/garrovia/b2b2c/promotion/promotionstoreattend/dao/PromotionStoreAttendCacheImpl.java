/*
 * Caching DAO for store promotion sign-ups that sits in front of a second PromotionStoreAttendDAO
 * and keeps memcached entries under keys built from the prefix "promotion/promotionstoreattend".
 * After construction, init hands the client and the delegate to the base cache class, which needs
 * both before its own methods can work. Single reads and paged queries go straight to the
 * delegate. An audit first updates the database, then refreshes each affected entry.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.dao;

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

@Primary
@Repository
public class PromotionStoreAttendCacheImpl extends BaseMemcachedCache<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> implements PromotionStoreAttendDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private PromotionStoreAttendDAO myDao;

    /**
     * Runs after field injection, so both mcc and myDao are already set when the base class
     * receives them.
     */
    @PostConstruct
    public void init(){
        setMcc(mcc);
        setDao(myDao);
    }

    public PromotionStoreAttendCacheImpl() {
        super("promotion/promotionstoreattend");
    }

    @Override
    public PromotionStoreAttendModel getByUuid(String uuid) {
        return (PromotionStoreAttendModel) myDao.getByUuid(uuid);
    }

    public List<PromotionStoreAttendModel> getByCondition(PromotionStoreAttendQueryModel qm, int start, int showPage) {
        return myDao.getByCondition(qm, start, showPage);
    }

    @Override
    public void reviews(List<String> needReviewUuids, PromotionStoreAttendModel m) {
        // The uuids are collected before the update because the bulk update does not report which
        // rows it touched; only those rows get their cache refreshed.
        List<String> uuids = myDao.getReviewUuids(needReviewUuids, m);
        myDao.reviews(needReviewUuids, m);
        if (uuids != null && uuids.size() > 0) {
            for (String uuid : uuids) {
                // The old entry is dropped, and the record is then reloaded through the delegate
                // so the cache holds the new audit result.
                super.deleteCache(uuid);
                PromotionStoreAttendModel mm = (PromotionStoreAttendModel) myDao.getByUuid(uuid);
                if (mm != null) {
                    // The key is the prefix joined directly to the uuid with no separator, so it
                    // must match the base class's key format for later reads to find it.
                    mcc.set("promotion/promotionstoreattend" + uuid, mm);
                    // The store's own copies (per promotion, and in its promotion list) are
                    // dropped too, so the new audit result is read on the next lookup.
                    mcc.delete("promotion/promotionstoreattend" + mm.getStoreUuid() + mm.getPromotionDefineUuid());
                    mcc.delete("promotion/promotiondefine" + mm.getStoreUuid());
                }
            }
        }
    }

    @Override
    public List<String> getReviewUuids(List<String> needReviewUuids, PromotionStoreAttendModel m) {

        return myDao.getReviewUuids(needReviewUuids, m);
    }
}
