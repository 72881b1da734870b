/*
 * Memcached layer over the attend-detail DAO: it extends the base cache with the region name
 * "promotion/promotionstoreattenddetail" and implements the same DAO interface, so callers reach
 * cached behaviour through one type. The init hook hands the injected client and delegate DAO to
 * the base class, and that has to happen before any base-class call. Create, update and
 * model-based delete each clear three keys: the bare region key, the region plus
 * promotionStoreUuid key that holds a promotion's product-id list, and the promotiondefine key of
 * the logged-in store user. Paged and count queries go straight to the delegate; only the full
 * product-id list is cached.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Repository
@Primary
public class PromotionStoreAttendDetailCacheImpl extends BaseMemcachedCache<PromotionStoreAttendDetailModel, PromotionStoreAttendDetailQueryModel>
        implements PromotionStoreAttendDetailDAO {
    /**
     * The base class uses this client after init, and the methods below use it directly for their
     * extra keys.
     */
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    /**
     * Delegate that does the real persistence work; every uncached query and the uuid lookups for
     * bulk deletes go to it.
     */
    @Autowired
    private PromotionStoreAttendDetailDAO myDao;

    /**
     * 初始化
     */
    @PostConstruct
    public void init() {
        this.setMcc(mcc);
        this.setDao(myDao);
    }

    /**
     * 初始化时传入参数,便于调用父类构造方法
     */
    public PromotionStoreAttendDetailCacheImpl() {
        // The method bodies build their keys from this same literal, so the region name and those
        // keys must change together.
        super("promotion/promotionstoreattenddetail");
    }

    @Override
    public String create(PromotionStoreAttendDetailModel model) {
        // Here the keys are cleared before the insert, while the update and delete hooks clear
        // them after the base call.
        mcc.delete("promotion/promotionstoreattenddetail");//删除缓存中列表
        mcc.delete("promotion/promotionstoreattenddetail" + model.getPromotionStoreUuid());
        // The key uses the current store login user, so only that user's promotiondefine entry is
        // removed.
        mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());//清空缓存
        return super.create(model);
    }

    @Override
    public void updateCache(PromotionStoreAttendDetailModel model) {
        super.updateCache(model);
        mcc.delete("promotion/promotionstoreattenddetail");//删除缓存中列表
        mcc.delete("promotion/promotionstoreattenddetail" + model.getPromotionStoreUuid());
        mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());//清空缓存
    }

    @Override
    public void deleteCache(PromotionStoreAttendDetailModel model) {
        super.deleteCache(model);
        mcc.delete("promotion/promotionstoreattenddetail");//删除缓存中列表
        mcc.delete("promotion/promotionstoreattenddetail" + model.getPromotionStoreUuid());
        mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());//清空缓存
    }

    @Override
    public void deleteCache(String uuid) {
        super.deleteCache(uuid);
        mcc.delete("promotion/promotionstoreattenddetail");//删除缓存中列表
        // With only the record uuid known there is no promotionStoreUuid to read, so the
        // per-promotion product-id key is not removed here.
        mcc.delete("promotion/promotiondefine" + LoginUserHelper.getStoreLoginUserUuid());//清空缓存
    }

    @Override
    public List<String> getProductIdsByPromotionUuid(String promotionUuid, int iDisplayStart,
                                                     int iDisplayLength) {
        // The paged read skips the cache and always asks the delegate.
        return myDao.getProductIdsByPromotionUuid(promotionUuid, iDisplayStart, iDisplayLength);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> getProductIdsByPromotionUuid(String promotionUuid) {
        // The key is the region name plus promotionUuid; the writes above delete it.
        Object cache = mcc.get("promotion/promotionstoreattenddetail" + promotionUuid);
        if (null != cache) {
            return (List<String>) cache;
        }
        List<String> productUuids = myDao.getProductIdsByPromotionUuid(promotionUuid);
        // Null or empty results are not stored, so a promotion with no products reaches the
        // delegate on every call.
        if (null != productUuids && productUuids.size() > 0)
            mcc.set("promotion/promotionstoreattenddetail" + promotionUuid, productUuids);
        return productUuids;
    }

    @Override
    public int getProductListCountByPromotionUuid(String promotionUuid) {
        return myDao.getProductListCountByPromotionUuid(promotionUuid);
    }

    @Override
    public void deleteByPromoStoreUuid(String promoStoreUuid) {
        List<String> uuids = myDao.getDeleteUuidsByPromoStoreUuid(promoStoreUuid);
        // The base bulk delete runs only for a non-empty uuid list; the promotion store's
        // product-id key is removed in either case.
        if (null != uuids && uuids.size() > 0)
            super.deletes(uuids);
        mcc.delete("promotion/promotionstoreattenddetail" + promoStoreUuid);
    }

    @Override
    public void deleteChooseProduct(List<String> productUuids, String id) {
        List<String> uuids = myDao.getDeleteUuidsChooseProduct(productUuids, id);
        if (null != uuids && uuids.size() > 0) {
            for (String uuid : uuids) {
                // This key uses the detail row's own uuid, not the promotion store uuid, and a hit
                // is cast straight to the model.
                Object objInCache = mcc.get("promotion/promotionstoreattenddetail" + uuid); //先从缓存中拿，如果拿不到再从数据库中拿
                if (null != objInCache) {
                    PromotionStoreAttendDetailModel model = (PromotionStoreAttendDetailModel) objInCache;
                    super.delete(model);
                } else {
                    // A uuid with no row found in the delegate is skipped without error.
                    PromotionStoreAttendDetailModel model = myDao.getByUuid(uuid);
                    if (null != model) {
                        super.delete(model);
                    }
                }
            }
        }
    }

    @Override
    public List<String> getDeleteUuidsByPromoStoreUuid(String promoStoreUuid) {
        return myDao.getDeleteUuidsByPromoStoreUuid(promoStoreUuid);
    }

    @Override
    public List<String> getDeleteUuidsChooseProduct(List<String> productUuids, String uuid) {
        return myDao.getDeleteUuidsChooseProduct(productUuids, uuid);
    }
}
