/*
 * Hibernate DAO for promotion sign-ups that joins each record to its PromotionDefineModel to carry
 * the promotion's name. Single reads and list results come back as Object arrays of entity and
 * name, and exeResult or exeResultList turn them into models with that name set. The hooks
 * getMultiSelect, getMultiModel, getAppendHql and setAppendHqlValue add the join, a filter on
 * promotion type 1, an optional name filter and a name sort to the base class's query. Audits run
 * as one bulk update.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionStoreAttendH4Impl extends BaseH4Impl<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> implements PromotionStoreAttendDAO {

    @Override
    public void reviews(List<String> uuids, PromotionStoreAttendModel m) {
        // A bulk HQL update runs directly in the database, so entities already loaded in the
        // current session keep their old field values.
        StringBuffer hql = new StringBuffer("update PromotionStoreAttendModel o set o.oper=:oper, o.opeTime=:opeTime, ");
        hql.append("o.auditResult=:auditResult, o.auditDesc=:auditDesc, o.auditOperUuid=:auditOperUuid, o.auditTime=:auditTime ");
        hql.append("where o.uuid in (:uuids)");
        Query q = getH4Session().createQuery(hql.toString());
        q.setParameter("oper", m.getOper());
        q.setParameter("opeTime", m.getOpeTime());
        q.setParameter("auditResult", m.getAuditResult());
        q.setParameter("auditDesc", m.getAuditDesc());
        q.setParameter("auditOperUuid", m.getAuditOperUuid());
        q.setParameter("auditTime", m.getAuditTime());
        q.setParameterList("uuids", uuids.toArray());
        q.executeUpdate();
    }

    @Override
    public List<String> getReviewUuids(List<String> needReviewUuids, PromotionStoreAttendModel m) {
        // Returns only those input uuids that match a stored row; for example, input [a, b, x]
        // with no row x yields a and b.
        StringBuffer hql = new StringBuffer("select o.uuid from PromotionStoreAttendModel o ");
        hql.append(" where o.uuid in (:uuids)");
        Query q = getH4Session().createQuery(hql.toString());
        q.setParameterList("uuids", needReviewUuids.toArray());
        return q.list();
    }

    @Override
    public PromotionStoreAttendModel getByUuid(String uuid) {
        // The inner join means a sign-up whose promotion define is missing returns null, just as a
        // wrong uuid does; uniqueResult throws if more than one row matches.
        StringBuffer hql = new StringBuffer("select psam,pdm.promotionName from PromotionStoreAttendModel psam,PromotionDefineModel pdm\t");
        hql.append("where psam.promotionDefineUuid=pdm.uuid and psam.uuid=:uuid");
        Query q = getH4Session().createQuery(hql.toString());
        q.setParameter("uuid", uuid);
        Object obj = q.uniqueResult();
        if (obj != null) {
            return exeResult((Object[]) obj);
        }
        return null;
    }

    /**
     * Index 0 holds the entity and index 1 the promotion name; a null array yields a new, empty
     * model.
     */
    public PromotionStoreAttendModel exeResult(Object[] obj) {
        PromotionStoreAttendModel m = new PromotionStoreAttendModel();
        if (obj != null) {
            m = (PromotionStoreAttendModel) obj[0];
            m.setPromotionDefineName((String) obj[1]);
        }
        return m;
    }

    /**
     * The extra select column and the pdm alias added by these two hooks must appear together,
     * because getAppendHql's join condition refers to pdm.
     */
    public String getMultiSelect() {
        return ",pdm.promotionName ";
    }

    public String getMultiModel() {
        return ",PromotionDefineModel pdm ";
    }

    @Override
    public String getAppendHql(PromotionStoreAttendQueryModel qm) {
        // Joins each sign-up to its promotion and keeps only promotions of type 1.
        String hql = " and o.promotionDefineUuid=pdm.uuid and pdm.promotionType=1";
        if (!StringUtil.isEmpty(qm.getPromotionDefineName())) {
            hql += " and pdm.promotionName like:promotionName ";
        }
        // The promotion name lives on pdm rather than on o, so sorting by it is built here; every
        // other sort is left to the base class.
        if ("promotionDefineName".equals(qm.getSortName())) {
            // only a fixed sort direction may go into the query text
            String sortType = "desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc";
            hql += " order by pdm.promotionName " + sortType;
        } else {
            hql += super.getAppendHql(qm);
        }
        return hql;
    }

    @Override
    public void setAppendHqlValue(PromotionStoreAttendQueryModel qm, Query q) {
        // This binds only under the same test that added the promotionName placeholder, so the
        // query never has an unbound or an unused parameter; the name "abc" is bound as "%abc%".
        if (!StringUtil.isEmpty(qm.getPromotionDefineName())) {
            q.setParameter("promotionName", "%" + qm.getPromotionDefineName() + "%");
        }
    }

    /**
     * Each row is converted the same way as in exeResult; a null or empty input yields an empty
     * list.
     */
    public List<PromotionStoreAttendModel> exeResultList(List<Object[]> tempList) {
        List<PromotionStoreAttendModel> list = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            for (Object[] obj : tempList) {
                PromotionStoreAttendModel psam = new PromotionStoreAttendModel();
                psam = (PromotionStoreAttendModel) obj[0];
                psam.setPromotionDefineName(String.valueOf(obj[1]));
                list.add(psam);
            }
            return list;
        }
        return list;
    }
}
