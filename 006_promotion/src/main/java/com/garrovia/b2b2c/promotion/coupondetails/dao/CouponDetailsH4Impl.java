/*
 * Implements the coupon detail DAO with Hibernate HQL. getMultiModel and getAppendHql extend the
 * generic condition queries of BaseH4Impl: they join each detail to its CouponTypeModel and can
 * filter by type name, and setAppendHqlValue binds that name. The other methods build their own
 * HQL strings. Each adds an optional clause and binds its parameter under the same test, and
 * compares times against the current time string from DateFormatHelper.
 */
package com.garrovia.b2b2c.promotion.coupondetails.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class CouponDetailsH4Impl extends
        BaseH4Impl<CouponDetailsModel, CouponDetailsQueryModel>
        implements CouponDetailsDAO {

    /**
     * 子类实现：返回多个model的连接
     * @return
     */
    public String getMultiModel() {
        // Adds CouponTypeModel under the alias ctm to the base query's from clause; getAppendHql
        // supplies the join condition that ties it to o.
        return ",CouponTypeModel ctm ";
    }

    /**
     * 根据查询实体类返回拼装HQL
     *
     * @param qm
     * @return
     */
    public String getAppendHql(CouponDetailsQueryModel qm) {
        // Without this join condition the extra ctm entity would pair every coupon with every
        // coupon type.
        StringBuffer hql = new StringBuffer(" and o.couponTypeUuid=ctm.uuid ");
        if(!StringUtil.isEmpty(qm.getTypeName())){
            // setAppendHqlValue binds this parameter under the same emptiness test, so the clause
            // and its value appear together.
            hql.append(" and ctm.couponTypeName like:typeName ");
        }
        hql.append(super.getAppendHql(qm));
        return hql.toString();
    }

    /**
     * 根据查询实体类返回设置拼装HQL每个参数的值
     *
     * @param qm
     * @param q
     */
    @Override
    public void setAppendHqlValue(CouponDetailsQueryModel qm, Query q) {
        if(!StringUtil.isEmpty(qm.getTypeName())){
            // Wraps the name in % for a contains match: "gift" becomes "%gift%".
            q.setParameter("typeName", "%" + qm.getTypeName() + "%");
        }
    }

    /**
     *
     * <p>Discription:[获取客户可用优惠券的数量]</p>
     * @param qm
     * @return
     */
    public int getCouponsCountByCustomerUuid(CouponDetailsQueryModel qm){
        StringBuffer hql = new StringBuffer("select count(o) from CouponDetailsModel o ");
        hql.append(" where o.customerUuid=:customerUuid and o.storeUuid=:storeUuid ");
        // Usable means state 1 and an end time later than now; the begin time is not checked here.
        hql.append(" and o.state=1 and o.endTime>:time ");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("customerUuid",qm.getCustomerUuid());
        q.setParameter("storeUuid", qm.getStoreUuid());
        q.setParameter("time",DateFormatHelper.getNowTimeStr());
        // The count comes back as a numeric object; toString and parseInt turn it into an int
        // whatever numeric type it is.
        return Integer.parseInt(q.uniqueResult().toString());
    }

    public List<CouponDetailsModel> searchCouponDetails(String customerUuid, String couponId,
                                                        String state, int nowPage, int showPage) {
        StringBuffer hql = new StringBuffer("select o from CouponDetailsModel o where o.customerUuid=:customerUuid ");
        // States "1" and "2" filter exactly; "3" also matches records whose end time has passed,
        // whatever their stored state; any other value, including null, adds no state filter.
        if("1".equals(state) || "2".equals(state)){
            hql.append(" and o.state=:state ");
        }else if("3".equals(state)){
            hql.append(" and (o.state=:state or o.endTime<:time) ");
        }
        if(!StringUtil.isEmpty(couponId)){
            hql.append(" and o.couponDetailNo=:couponId ");
        }
        hql.append(" order by o.createTime desc ");

        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("customerUuid", customerUuid);

        // The binds are guarded by the same tests as the clauses, because every named parameter in
        // the HQL must be bound and Hibernate rejects names the query lacks.
        if("1".equals(state) || "2".equals(state) || "3".equals(state)){
            q.setParameter("state", state);
        }
        if(!StringUtil.isEmpty(couponId)){
            q.setParameter("couponId", couponId);
        }
        // nowPage is used directly as the zero-based index of the first row and showPage as the
        // row limit, so callers pass a row offset, not a page number.
        q.setFirstResult(nowPage);
        q.setMaxResults(showPage);
        if("3".equals(state)){
            q.setParameter("time", DateFormatHelper.getNowTimeStr());
        }
        return q.list();
    }

    public List<String> searchCouponDetailUuids(String customerUuid,
                                                String couponId, String state, int nowPage, int showPage) {
        // Same filters and ordering as searchCouponDetails, but selects only uuids for callers
        // that resolve records through a cache.
        StringBuffer hql = new StringBuffer("select o.uuid from CouponDetailsModel o where o.customerUuid=:customerUuid ");
        if("1".equals(state) || "2".equals(state)){
            hql.append(" and o.state=:state ");
        }else if("3".equals(state)){
            hql.append(" and (o.state=:state or o.endTime<:time) ");
        }
        if(!StringUtil.isEmpty(couponId)){
            hql.append(" and o.couponDetailNo=:couponId ");
        }
        hql.append(" order by o.createTime desc ");

        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("customerUuid", customerUuid);

        if("1".equals(state) || "2".equals(state) || "3".equals(state)){
            q.setParameter("state", state);
        }
        if(!StringUtil.isEmpty(couponId)){
            q.setParameter("couponId", couponId);
        }
        q.setFirstResult(nowPage);
        q.setMaxResults(showPage);
        if("3".equals(state)){
            q.setParameter("time", DateFormatHelper.getNowTimeStr());
        }
        return q.list();
    }

    public int getCouponDetailsCount(String customerUuid, String couponId,
                                     String state) {
        // Same filters as the two searches, without paging; the single count is converted to int
        // through its string form.
        StringBuffer hql = new StringBuffer("select count(o) from CouponDetailsModel o where o.customerUuid=:customerUuid ");
        if("1".equals(state) || "2".equals(state)){
            hql.append(" and o.state=:state ");
        }else if("3".equals(state)){
            hql.append(" and (o.state=:state or o.endTime<:time) ");
        }
        if(!StringUtil.isEmpty(couponId)){
            hql.append(" and o.couponDetailNo=:couponId ");
        }
        hql.append(" order by o.createTime desc ");

        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("customerUuid", customerUuid);

        if("1".equals(state) || "2".equals(state) || "3".equals(state)){
            q.setParameter("state", state);
        }
        if(!StringUtil.isEmpty(couponId)){
            q.setParameter("couponId", couponId);
        }
        if("3".equals(state)){
            q.setParameter("time", DateFormatHelper.getNowTimeStr());
        }
        return Integer.parseInt(q.uniqueResult().toString());
    }

    /***
     * <p>Discription:[查询适合订单金额的优惠券]</p>
     * @param customerUuid
     * @param storeUuid
     * @param orderMoney
     * @return
     */
    public List<CouponDetailsModel> getOrderSuitableCoupon(String customerUuid,
                                                           String storeUuid, double orderMoney) {
        StringBuffer hql = new StringBuffer("select o from CouponDetailsModel o where o.customerUuid=:customerUuid ");
        // A null or empty storeUuid drops the store filter, so the customer's coupons in every
        // store are searched.
        if(!StringUtil.isEmpty(storeUuid)){
            hql.append(" and o.storeUuid=:storeUuid ");
        }
        hql.append(" and o.state=1 and o.minConsumeMoney<=:minConsumeMoney ");
        // Both time bounds are inclusive, so a coupon that begins or ends exactly now is included.
        // Example: orderMoney 100 matches coupons whose minConsumeMoney is 100 or less.
        hql.append(" and o.beginTime<=:time and o.endTime>=:time ");
        Query q = this.getH4Session().createQuery(hql.toString());
        if(!StringUtil.isEmpty(storeUuid)){
            q.setParameter("storeUuid", storeUuid);
        }
        q.setParameter("customerUuid", customerUuid);
        q.setParameter("minConsumeMoney", orderMoney);
        q.setParameter("time",DateFormatHelper.getNowTimeStr());
        return q.list();
    }

    public List<String> getOrderSuitableCouponUuids(String customerUuid,
                                                    String storeUuid, double orderMoney) {
        // Same filters as getOrderSuitableCoupon, but returns uuids only.
        StringBuffer hql = new StringBuffer("select o.uuid from CouponDetailsModel o where o.customerUuid=:customerUuid ");
        if(!StringUtil.isEmpty(storeUuid)){
            hql.append(" and o.storeUuid=:storeUuid ");
        }
        hql.append(" and o.state=1 and o.minConsumeMoney<=:minConsumeMoney ");
        hql.append(" and o.beginTime<=:time and o.endTime>=:time ");
        Query q = this.getH4Session().createQuery(hql.toString());
        if(!StringUtil.isEmpty(storeUuid)){
            q.setParameter("storeUuid", storeUuid);
        }
        q.setParameter("customerUuid", customerUuid);
        q.setParameter("minConsumeMoney", orderMoney);
        q.setParameter("time",DateFormatHelper.getNowTimeStr());
        return q.list();
    }

    public List<Object[]> getCustomerCoupon(String customerUuid,
                                            String storeUuid) {
        // Groups all of the customer's coupons in the store by type, with no state or time filter;
        // each row is {couponTypeUuid, count}.
        StringBuffer hql = new StringBuffer("select o.couponTypeUuid,count(o.uuid) from CouponDetailsModel o ");
        hql.append(" where o.customerUuid=:customerUuid and o.storeUuid=:storeUuid ");
        hql.append(" group by o.couponTypeUuid ");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("customerUuid", customerUuid);
        q.setParameter("storeUuid", storeUuid);
        return q.list();
    }
}
