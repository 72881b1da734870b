/*
 * Memcached layer over the coupon type DAO: marked @Primary, it is the CouponTypeDAO Spring
 * prefers when one is injected, and it passes work to the injected myDao while keeping results in
 * memcached. Two kinds of entry share the "promotion/coupontype" prefix: a per-store list of
 * coupon type uuids keyed by store uuid, and, in CanGetCouponType, whole models keyed by type
 * uuid. The store list is deleted whenever a type of that store is created, cache-updated or
 * cache-deleted, so the next getCouponsByStoreUuid rebuilds it from the DAO. Elsewhere the DAO
 * supplies ids and models are fetched one by one through the base class's getByUuid.
 */
package com.garrovia.b2b2c.promotion.coupontype.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;
import com.garrovia.b2b2c.promotion.utils.DateUtil;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

/**
 * 优惠券类别缓存实现层
 */
@Primary
@Repository
public class CouponTypeCacheImpl extends BaseMemcachedCache<CouponTypeModel, CouponTypeQueryModel> implements CouponTypeDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private CouponTypeDAO myDao;

    /**
     * Runs after field injection, because mcc and myDao are still null inside the constructor; the
     * base cache needs both before any lookup.
     */
    @PostConstruct
    public void init() {
        this.setMcc(mcc);
        this.setDao(myDao);
    }

    @Override
    public String create(CouponTypeModel m) {
        // The store's id list is dropped before the insert so the new type shows up in the next
        // getCouponsByStoreUuid.
        mcc.delete("promotion/coupontype" + m.getStoreUuid());
        return super.create(m);
    }

    @Override
    public void updateCache(CouponTypeModel m) {
        // After the base class refreshes the entry, the store list is dropped too; deleteCache
        // below follows the same order.
        super.updateCache(m);
        mcc.delete("promotion/coupontype" + m.getStoreUuid());
    }

    @Override
    public void deleteCache(CouponTypeModel m) {
        super.deleteCache(m);
        mcc.delete("promotion/coupontype" + m.getStoreUuid());
    }

    /**
     * The prefix given to the base cache is the same one used for the hand-built keys in this
     * class.
     */
    public CouponTypeCacheImpl() {
        super("promotion/coupontype");
    }

    /**
     * 带缓存的查询方式
     *
     * @return
     */
    public List<CouponTypeModel> searchCoupons(CouponTypeQueryModel qm, int start, int page) {
        // Ids for the page come from the database and each model from super.getByUuid; ids whose
        // lookup returns null are skipped, so a page can hold fewer items than its size.
        List<String> couponTypeIds = myDao.searchCouponIds(qm, start, page);

        List<CouponTypeModel> listM = new ArrayList<>();
        if (couponTypeIds != null && couponTypeIds.size() > 0) {
            for (String uuid : couponTypeIds) {
                CouponTypeModel m = super.getByUuid(uuid);
                if (m != null) {
                    listM.add(m);
                }
            }

            return listM;
        }

        return listM;
    }

    public int searchCouponsCount(CouponTypeQueryModel qm) {
        return myDao.searchCouponsCount(qm);
    }

    public List<CouponTypeModel> getCouponsByStoreUuid(CouponTypeQueryModel qm) {
        List<String> couponTypeIds = new ArrayList<>();

        // The cached value is the store's unfiltered uuid list; an empty list from the DAO is
        // cached as well, so a store without coupon types is not queried again until the key is
        // deleted.
        Object obj = mcc.get("promotion/coupontype" + qm.getStoreUuid());

        if (obj != null) {
            couponTypeIds = (List<String>) obj;
        } else {
            couponTypeIds = myDao.getCouponUuidsByStoreUuid(qm);
            if (couponTypeIds != null && couponTypeIds.size() > 0) {
                mcc.set("promotion/coupontype" + qm.getStoreUuid(), couponTypeIds);
            } else {
                mcc.set("promotion/coupontype" + qm.getStoreUuid(), couponTypeIds);
            }
        }

        List<CouponTypeModel> listM = new ArrayList<>();
        if (couponTypeIds != null && couponTypeIds.size() > 0) {
            for (String uuid : couponTypeIds) {
                CouponTypeModel m = super.getByUuid(uuid);
                // A type is kept only with a positive canIssuedNum and a true DateUtil.compareTime
                // of the current time against its endTime, then only if collect type and scope
                // match the query; for example a type whose canIssuedNum fell to 0 on its last
                // claim is left out even though its uuid stays in the cached list.
                if (m != null && m.getCanIssuedNum() > 0 && DateUtil.compareTime(DateFormatHelper.getNowTimeStr(), m.getEndTime())) {
                    //可用优惠券类型
                    if (matchesCriterion(qm.getCollectType(), m.getCollectType()) && matchesCriterion(qm.getScope(), m.getScope())) {
                        //类型和范围相符合的优惠券
                        listM.add(m);
                    }
                }
            }

            return listM;
        }
        return listM;
    }

    /**
     * A null or empty criterion matches every value; otherwise equals decides, so a query scope of
     * "" lets all scopes through.
     */
    private static boolean matchesCriterion(Object wanted, Object actual) {
        return wanted == null || "".equals(wanted) || wanted.equals(actual);
    }

    public List<CouponTypeModel> CanGetCouponType() {
        List<String> couponTypeIds = myDao.CanGetCouponTypeUuids();
        List<CouponTypeModel> listM = new ArrayList<>();
        List<String> noUuids = new ArrayList<>();
        if (couponTypeIds != null && couponTypeIds.size() > 0) {
            for (String uuid : couponTypeIds) {
                Object obj = mcc.get("promotion/coupontype" + uuid);
                if (obj != null) {
                    CouponTypeModel m = (CouponTypeModel) obj;
                    listM.add(m);
                } else {
                    // A null placeholder keeps each slot at its id's position; ids missing from
                    // memcached are then read from the DAO, cached under their own uuid and put
                    // back at indexOf. For example ids [a, b, c] with b uncached give [A, null, C]
                    // and then [A, B, C]; if the DAO has no b, the null is removed and [A, C] is
                    // returned.
                    listM.add(null);
                    noUuids.add(uuid);
                }
            }

            if (noUuids.size() > 0) {
                for (String uuid : noUuids) {
                    CouponTypeModel m = myDao.getByUuid(uuid);
                    if (m != null) {
                        mcc.set("promotion/coupontype" + uuid, m);
                        listM.set(couponTypeIds.indexOf(uuid), m);
                    }
                }
                listM.removeAll(Collections.singleton(null));

                return listM;
            }

            return listM;
        }
        return listM;
    }

    public void reduceCouponCanIssuedNum(CouponTypeModel couponTypeModel) {
        // The database count is lowered first, then the caller's model object itself is
        // decremented and written to the base cache so cached readers see the new count;
        // super.updateCache skips the store-list delete, which the unchanged id list does not
        // need.
        myDao.reduceCouponCanIssuedNum(couponTypeModel);
        couponTypeModel.setCanIssuedNum(couponTypeModel.getCanIssuedNum() - 1);
        super.updateCache(couponTypeModel);
    }


    /**
     * The remaining methods pass straight through to myDao without any caching.
     */
    public List<String> searchCouponIds(CouponTypeQueryModel qm, int start, int page) {
        return myDao.searchCouponIds(qm, start, page);
    }

    public List<String> getCouponUuidsByStoreUuid(CouponTypeQueryModel qm) {
        return myDao.getCouponUuidsByStoreUuid(qm);
    }

    public List<String> CanGetCouponTypeUuids() {
        return myDao.CanGetCouponTypeUuids();
    }

    public List<CouponTypeModel> getCanUseCouponTypeList() {
        return myDao.getCanUseCouponTypeList();
    }
}
