/*
 * Hibernate implementation of the visit-record DAO. getAppendHql adds filters to the list query
 * and groups it to one row per store, newest first, and getCount counts those grouped rows. The
 * query text and setAppendHqlValue must stay in step, binding each named parameter under the same
 * condition that appended it. The four direct lookups write their own HQL, order by visitTime
 * ascending and return null instead of an empty list.
 */
package com.garrovia.b2b2c.store.storevisitrecord.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreVisitRecordH4Impl extends BaseH4Impl<StoreVisitRecordModel, StoreVisitRecordQueryModel> implements StoreVisitRecordDAO {

    @Override
    protected String getAppendHql(StoreVisitRecordQueryModel qm) {
        // Each filter is added only when its field is non-empty, so an empty query model filters
        // nothing and only groups and orders.
        StringBuffer hql = new StringBuffer("");
        if(!StringUtil.isEmpty(qm.getStoreUuid())){
            hql.append(" and o.storeUuid =:storeUuid");
        }
        if(!StringUtil.isEmpty(qm.getVisitMan())){
            hql.append(" and o.visitMan =:visitMan");
        }
        // Grouping collapses the matching rows to one per storeUuid.
        hql.append(" group by o.storeUuid ");
        hql.append(" order by o.visitTime desc ");
        return hql.toString();
    }

    /**
     * The list has one row per store (group by storeUuid), so the count is the number of those rows.
     */
    @Override
    public int getCount(StoreVisitRecordQueryModel qm) {
        // Fetches every uuid from offset 0 with no upper limit and counts them, so the cost grows
        // with the number of matching stores.
        return getUuidsByCondition(qm, 0, Integer.MAX_VALUE).size();
    }

    @Override
    public List<String> getRecordUuidssByStoreUuid(String storeUuid) {
        // where 1=1 lets the optional condition always begin with and.
        StringBuffer hql = new StringBuffer("select s.uuid from StoreVisitRecordModel s  where 1=1");
        // With an empty storeUuid no condition is added, so the uuid of every visit record is
        // returned.
        if(!StringUtil.isEmpty(storeUuid)){
            hql.append(" and s.storeUuid =:storeUuid ");
        }
        hql.append(" order by s.visitTime");
        Query query = getH4Session().createQuery(hql.toString());
        // Binds only when the condition was appended, matching the check above.
        if(!StringUtil.isEmpty(storeUuid)){
            query.setString("storeUuid", storeUuid);
        }
        List<String> list = (List<String>)query.list();
        // An empty result becomes null, so callers must test for null rather than for size.
        if(list.size()>0){
            return list;
        }
        return null;
    }

    @Override
    public List<String> getRecordUuids(String storeOrApplyUuid) {
        // Unlike the method above, the condition is always applied. The argument may be a store
        // uuid or an apply uuid, and both are matched against storeUuid.
        StringBuffer hql = new StringBuffer("select s.uuid from StoreVisitRecordModel s  where s.storeUuid =:storeOrApplyUuid ");
        hql.append(" order by s.visitTime");
        Query query = getH4Session().createQuery(hql.toString());
        query.setString("storeOrApplyUuid", storeOrApplyUuid);
        List<String> list = (List<String>)query.list();
        if(list.size()>0){
            return list;
        }
        return null;
    }

    @Override
    public List<StoreVisitRecordModel> getRecordsByStoreUuid(String storeUuid) {
        StringBuffer hql = new StringBuffer(" from StoreVisitRecordModel s  where 1=1");
        if(!StringUtil.isEmpty(storeUuid)){
            hql.append(" and s.storeUuid =:storeUuid ");
        }
        hql.append(" order by s.visitTime");
        Query query = getH4Session().createQuery(hql.toString());
        if(!StringUtil.isEmpty(storeUuid)){
            query.setString("storeUuid", storeUuid);
        }
        List<StoreVisitRecordModel> list = (List<StoreVisitRecordModel>)query.list();
        if(list.size()>0){
            return list;
        }
        return null;
    }

    @Override
    public List<StoreVisitRecordModel> getRecords(String storeOrApplyUuid) {
        StringBuffer hql = new StringBuffer(" from StoreVisitRecordModel s  where s.storeUuid =:storeOrApplyUuid ");
        hql.append(" order by s.visitTime");
        Query query = getH4Session().createQuery(hql.toString());
        query.setString("storeOrApplyUuid", storeOrApplyUuid);
        List<StoreVisitRecordModel> list = (List<StoreVisitRecordModel>)query.list();
        if(list.size()>0){
            return list;
        }
        return null;
    }

    @Override
    protected void setAppendHqlValue(StoreVisitRecordQueryModel qm, Query q) {
        if(!StringUtil.isEmpty(qm.getStoreUuid())){
            q.setString("storeUuid",qm.getStoreUuid());
        }
        if(!StringUtil.isEmpty(qm.getVisitMan())){
            q.setString("visitMan",qm.getVisitMan());
        }
    }
}
