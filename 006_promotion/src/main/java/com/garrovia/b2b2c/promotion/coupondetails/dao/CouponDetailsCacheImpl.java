/*
 * Puts a memcached layer in front of the coupon detail DAO. Single records go through the
 * BaseMemcachedCache base class. The reads for counting, order matching and per-type grouping
 * share one cached list of all of a customer's coupons in a store, and each call filters that list
 * in memory. Writes through create, updateCache and deleteCache delete that list key, so the next
 * read reloads it from the DAO. Paged uuid searches and the plain count skip memcached and go
 * straight to the DAO.
 */
package com.garrovia.b2b2c.promotion.coupondetails.dao;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.promotion.common.PromotionCacheConstant;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;
import com.garrovia.b2b2c.promotion.utils.DateUtil;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class CouponDetailsCacheImpl extends
        BaseMemcachedCache<CouponDetailsModel, CouponDetailsQueryModel> implements CouponDetailsDAO{

    @Resource(name=PromotionCacheConstant.PROMOTION_MEM_CLIENT_NAME)
    private MemCachedClient mcc;
    /**
     * DAO handed to the base class in init and called directly by the methods that do not use the
     * list cache.
     */
    @Autowired
    private CouponDetailsDAO myDAO;

    /**
     * Runs once after field injection; it is the only place the base class receives its client and
     * DAO.
     */
    @PostConstruct
    public void init() {
        // 注入MemCachedClient
        super.setMcc(mcc);
        // 注入DAO
        super.setDao(myDAO);
    }

    public CouponDetailsCacheImpl() {
        // Passes the coupon detail region name to the base class as its cache name.
        super(PromotionCacheConstant.PROMOTION_COUPON_DETAIL);
    }

    public String create(CouponDetailsModel m) {
        // Drops the per-store, per-customer coupon list after the insert so the next read reloads
        // it with the new coupon; the key is built exactly as the readers build it.
        String result = super.create(m);
        // Example key: store "s1" and customer "c9" give "promotion/coupondetails1c9"; every
        // reader and every invalidation builds the key the same way.
        mcc.delete(PromotionCacheConstant.PROMOTION_COUPON_DETAIL+m.getStoreUuid()+m.getCustomerUuid());
        return result;
    }

    public void updateCache(CouponDetailsModel m){
        // The base call handles the single-record entry; the list key is then deleted because the
        // list stored earlier would still hold the old record.
        super.updateCache(m);
        mcc.delete(PromotionCacheConstant.PROMOTION_COUPON_DETAIL+m.getStoreUuid()+m.getCustomerUuid());
    }

    public void deleteCache(CouponDetailsModel m){
        // Removes the list key as well, or the deleted coupon would keep being counted from the
        // stored list.
        super.deleteCache(m);
        mcc.delete(PromotionCacheConstant.PROMOTION_COUPON_DETAIL+m.getStoreUuid()+m.getCustomerUuid());
    }

    /**
     *
     * <p>Discription:[获取客户可用优惠券的数量]</p>
     * @param qm
     * @return
     */
    public int getCouponsCountByCustomerUuid(CouponDetailsQueryModel qm){
        List<CouponDetailsModel> returnList = new ArrayList<>();
        List<CouponDetailsModel> list = new ArrayList<>();
        Object obj = mcc.get(PromotionCacheConstant.PROMOTION_COUPON_DETAIL + qm.getStoreUuid() + qm.getCustomerUuid());
        if(obj != null){
            list = (List<CouponDetailsModel>)obj;
        }else{
            // On a miss the query is narrowed to equality on store and customer, so qm must
            // already carry both uuids; the conditions are added to the caller's own qm map.
            qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
            qm.getMapCondition().put("customerUuid", ConditionOpTypeEnum.EQ.getCode());
            list = super.getByCondition(qm);
            // The full unfiltered list is cached, not only the usable coupons, so the other
            // readers can reuse the same entry.
            mcc.set(PromotionCacheConstant.PROMOTION_COUPON_DETAIL + qm.getStoreUuid() + qm.getCustomerUuid(),list);
        }
        if(list != null && list.size() > 0){
            for(CouponDetailsModel m : list){
                // Counts records with state "1" whose end time passes DateUtil.compareTime against
                // the current time string; the filter runs on every call, so the time check is
                // made at read time even on a cached list.
                if(m != null && "1".equals(m.getState()) && DateUtil.compareTime(DateFormatHelper.getNowTimeStr(),m.getEndTime())){
                    returnList.add(m);
                }
            }
        }
        return returnList.size();
    }

    /***
     * <p>Discription:[查询用户优惠券]</p>
     * @param customerUuid
     * @param couponId
     * @param state
     * @param nowPage
     * @param showPage
     * @return
     */
    public List<CouponDetailsModel> searchCouponDetails(String customerUuid, String couponId,
                                                        String state, int nowPage, int showPage) {
        // Fetches one page of uuids from the database, then loads each record through the base
        // class's per-uuid lookup; uuids that yield null are dropped, so the list can be shorter
        // than showPage while keeping the DAO's newest-first order.
        List<String> couponDetailIds = myDAO.searchCouponDetailUuids(customerUuid,
                couponId, state, nowPage, showPage);
        List<CouponDetailsModel> listM = new ArrayList<CouponDetailsModel>();
        if(couponDetailIds != null && couponDetailIds.size() > 0){
            for(String uuid : couponDetailIds){
                CouponDetailsModel m = super.getByUuid(uuid);
                if(m != null){
                    listM.add(m);
                }
            }
            return listM;
        }else{
            return listM;
        }
    }

    public int getCouponDetailsCount(String customerUuid, String couponId, String state) {
        // Not cached; goes straight to the HQL count.
        return myDAO.getCouponDetailsCount(customerUuid, couponId, state);
    }

    /***
     * <p>Discription:[查询适合订单金额的优惠券]</p>
     * @param customerUuid
     * @param storeUuid
     * @param orderMoney
     * @return
     */
    public List<CouponDetailsModel> getOrderSuitableCoupon(String customerUuid, String storeUuid, double orderMoney) {
        List<CouponDetailsModel> returnList = new ArrayList<>();
        List<CouponDetailsModel> list = new ArrayList<>();
        Object obj = mcc.get(PromotionCacheConstant.PROMOTION_COUPON_DETAIL + storeUuid + customerUuid);
        if(obj != null){
            list = (List<CouponDetailsModel>)obj;
        }else{
            // The miss path builds its own query model because only the two uuids are given.
            CouponDetailsQueryModel qm = new CouponDetailsQueryModel();
            qm.setStoreUuid(storeUuid);
            qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
            qm.setCustomerUuid(customerUuid);
            qm.getMapCondition().put("customerUuid", ConditionOpTypeEnum.EQ.getCode());
            list = super.getByCondition(qm);
            mcc.set(PromotionCacheConstant.PROMOTION_COUPON_DETAIL + qm.getStoreUuid() + qm.getCustomerUuid(),list);
        }
        if(list != null && list.size() > 0) {
            for (CouponDetailsModel m : list) {
                // Keeps state "1" coupons whose minimum spend is at most orderMoney and whose
                // begin and end times both pass DateUtil.compareTime against now. Example: with
                // orderMoney 100, a coupon needing 120 is skipped and one needing 80 is kept if
                // now is inside its time window.
                if (m != null && "1".equals(m.getState()) && m.getMinConsumeMoney() <= orderMoney
                        && DateUtil.compareTime(m.getBeginTime(), DateFormatHelper.getNowTimeStr())
                        && DateUtil.compareTime(DateFormatHelper.getNowTimeStr(), m.getEndTime())) {
                    returnList.add(m);
                }
            }
            return returnList;
        }else{
            return returnList;
        }
    }

    public List<Object[]> getCustomerCoupon(String customerUuid, String storeUuid) {
        List<Object[]> returnObj = new ArrayList<>();
        List<Object[]> retObj1 = new ArrayList<>();
        List<CouponDetailsModel> list = new ArrayList<>();
        Object obj = mcc.get(PromotionCacheConstant.PROMOTION_COUPON_DETAIL + storeUuid + customerUuid);
        if(obj != null){
            list = (List<CouponDetailsModel>)obj;
        }else{
            CouponDetailsQueryModel qm = new CouponDetailsQueryModel();
            qm.setStoreUuid(storeUuid);
            qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
            qm.setCustomerUuid(customerUuid);
            qm.getMapCondition().put("customerUuid", ConditionOpTypeEnum.EQ.getCode());
            list = super.getByCondition(qm);
            mcc.set(PromotionCacheConstant.PROMOTION_COUPON_DETAIL + qm.getStoreUuid() + customerUuid,list);
        }
        if(list != null && list.size() > 0){
            Integer count;
            HashMap<String,Integer> map = new HashMap<>();
            // Counts coupons per coupon type uuid over the whole cached list, with no state or
            // time filter. Example: types A, A, B give {A=2, B=1}.
            for(CouponDetailsModel m : list){
                count = 1;
                if(map.get(m.getCouponTypeUuid()) != null){
                    count = map.get(m.getCouponTypeUuid())+1;
                }
                map.put(m.getCouponTypeUuid(),count);
            }

            // Each row is {couponTypeUuid, count}, the same shape the H4 group-by query returns;
            // HashMap iteration leaves the row order unspecified.
            for(Map.Entry<String, Integer> entry : map.entrySet()) {
                Object[] o = new Object[2];
                o[0] = entry.getKey();
                o[1] = entry.getValue();
                returnObj.add(o);
            }
            return returnObj;
        }else{
            return returnObj;
        }
    }

    public List<String> searchCouponDetailUuids(String customerUuid,
                                                String couponId, String state, int nowPage, int showPage) {
        // Pass-through to the DAO, which returns uuids only.
        return myDAO.searchCouponDetailUuids(customerUuid,couponId,state,nowPage,showPage);
    }

    public List<String> getOrderSuitableCouponUuids(String customerUuid,
                                                    String storeUuid, double orderMoney) {
        // Pass-through with no caching.
        return myDAO.getOrderSuitableCouponUuids(customerUuid,storeUuid,orderMoney);
    }
}
