/*
 * Implements the promotion-definition DAO with HQL. getByUuid joins a definition with its customer
 * record and attaches that record through exeResult. The two attendable-promotion queries share
 * one filter and paging and differ only in returning models or uuids. getAppendHql and
 * setAppendHqlValue use the same non-empty check on endTime2, so the :endTime2 clause is written
 * and bound together.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotiondefine;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StorePromotionDefineH4Impl extends BaseH4Impl<PromotionDefineModel,PromotionDefineQueryModel> implements StorePromotionDefineDAO{
    @Override
    public String getAppendHql(PromotionDefineQueryModel qm) {
        StringBuffer hql = new StringBuffer();
        if(!StringUtil.isEmpty(qm.getEndTime2())){
            hql.append(" and o.endTime <=:endTime2 ");
        }
        // Sorting by uuid is mapped to create-time order and skips the base class's appended HQL;
        // e.g. sortName "uuid" with sortType "DESC" gives "order by o.createTime desc", and any
        // other sortType gives asc.
        if("uuid".equals(qm.getSortName())){
            //排序方向只允许asc/desc
            hql.append("order by o.createTime "+("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc"));
        }else{
            hql.append(super.getAppendHql(qm));
        }
        return hql.toString();
    }

    @Override
    public void setAppendHqlValue(PromotionDefineQueryModel qm, Query q) {
        if(!StringUtil.isEmpty(qm.getEndTime2())){
            q.setParameter("endTime2",qm.getEndTime2());
        }
    }

    @Override
    public PromotionDefineModel getByUuid(String uuid) {
        StringBuffer hql = new StringBuffer("select pdm,pcm ");
        hql.append(" from PromotionDefineModel pdm,PromotionCustomerModel pcm ");
        hql.append(" where pdm.uuid=pcm.promotionDefineUuid ");
        hql.append(" and pdm.uuid=:uuid ");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("uuid",uuid);
        // Each row is an Object[] of [definition, customer]; with no matching customer row the
        // inner join yields nothing and null is returned, and Hibernate's uniqueResult throws if
        // several rows match.
        Object obj = q.uniqueResult();
        if(obj != null){
            Object[] array = (Object[]) obj;
            return exeResult(array);
        }
        return null;
    }

    /**
     * Copies the customer record at index 1 onto the definition at index 0; a null row returns a
     * fresh empty model rather than null.
     */
    public PromotionDefineModel exeResult(Object[] obj){
        PromotionDefineModel m = new PromotionDefineModel();
        if(obj != null){
            m = (PromotionDefineModel) obj[0];
            PromotionCustomerModel pcm = (PromotionCustomerModel)obj[1];
            m.setPcModel(pcm);
        }
        return m;
    }

    @Override
    public List<PromotionDefineModel> getAttendPromotions(PromotionDefineQueryModel qm, int start,int pageShow) {
        // Attendable means state 1, promotion type 1, the current time inside the attend window
        // (begin inclusive, end exclusive), and no attend record yet for the query's store.
        StringBuffer hql = new StringBuffer("select pdm from PromotionDefineModel pdm where pdm.state=1 and pdm.promotionType=1 and pdm.attendBeginTime<=:attendTime and pdm.attendEndTime>:attendTime ");
        hql.append(" and pdm.uuid not in (select psam.promotionDefineUuid from PromotionStoreAttendModel psam where psam.storeUuid=:storeUuid)");
        Query q = this.getH4Session().createQuery(hql.toString());
        // Built per call because SimpleDateFormat is not thread-safe and a singleton repository is
        // shared; the same formatted string is bound to both window bounds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String attendTime = df.format(new Date());
        q.setParameter("attendTime",attendTime);
        q.setParameter("storeUuid",qm.getStoreUuid());
        // start is Hibernate's zero-based row offset and pageShow the maximum number of rows.
        q.setFirstResult(start);
        q.setMaxResults(pageShow);
        return q.list();
    }

    @Override
    public List<String> getAttendPromotionUuids(PromotionDefineQueryModel qm, int start,int pageShow) {
        // Same filter and paging as getAttendPromotions but selects only uuids, which the cache
        // layer resolves one by one.
        StringBuffer hql = new StringBuffer("select pdm.uuid from PromotionDefineModel pdm where pdm.state=1 and pdm.promotionType=1 and pdm.attendBeginTime<=:attendTime and pdm.attendEndTime>:attendTime ");
        hql.append(" and pdm.uuid not in (select psam.promotionDefineUuid from PromotionStoreAttendModel psam where psam.storeUuid=:storeUuid)");
        Query q = this.getH4Session().createQuery(hql.toString());
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String attendTime = df.format(new Date());
        q.setParameter("attendTime",attendTime);
        q.setParameter("storeUuid",qm.getStoreUuid());
        q.setFirstResult(start);
        q.setMaxResults(pageShow);
        return q.list();
    }

    @Override
    public List<String> getPromoTypeByPromoDeUuid(String promoUuid){
        // Returns one privilegeType per linked detail row, so one type can appear more than once.
        StringBuffer hql = new StringBuffer("select ppdm.privilegeType from ");
        hql.append("PromotionDefineDetailModel pddm,PromotionUseDefineModel pudm,PromotionPrivilegeDefineModel ppdm ");
        hql.append("where pddm.privilegeUseDefineUuid = pudm.uuid and pudm.privilegeDefineUuid = ppdm.uuid ");
        hql.append("and pddm.promotionDefineUuid=:promotionDefineUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid",promoUuid);
        return q.list();
    }
}
