/*
 * Implements the detail DAO with Hibernate. Each method builds an HQL string, binds the definition
 * uuid as a named parameter and runs it on the session from BaseH4Impl. Reads return either whole
 * detail rows or only the uuid or privilegeUseDefineUuid column. update and
 * deleteByPromotionDefineUuid are bulk HQL statements that change all rows of one definition at
 * once.
 */
package com.garrovia.b2b2c.promotion.promotiondefinedatail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionDefineDetailH4Impl extends BaseH4Impl<PromotionDefineDetailModel, PromotionDefineDetailQueryModel> implements PromotionDefineDetailDAO {

    /**
     * Writes only privilegeUseDefineUuid, and to every row sharing m's promotionDefineUuid, not
     * just m's own row; other fields of m are not written. As a bulk statement it bypasses
     * entities already loaded in the session, which keep their old values.
     */
    public void update(PromotionDefineDetailModel m) {
        StringBuffer hql = new StringBuffer("update PromotionDefineDetailModel o ");
        hql.append(" set o.privilegeUseDefineUuid=:privilegeUseDefineUuid ");
        hql.append(" where o.promotionDefineUuid=:promotionDefineUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid", m.getPromotionDefineUuid());
        q.setParameter("privilegeUseDefineUuid", m.getPrivilegeUseDefineUuid());
        q.executeUpdate();
    }

    /**
     * distinct collapses repeats, so three rows pointing at the same used definition yield one
     * entry.
     */
    public List<String> getUseDefineUuidsByPromotionDefineUuid(String promotionDefineUuid) {
        StringBuffer hql = new StringBuffer("select distinct o.privilegeUseDefineUuid from PromotionDefineDetailModel o where o.promotionDefineUuid=:promotionDefineUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid", promotionDefineUuid);
        return q.list();
    }

    public List<PromotionDefineDetailModel> getByPromotionDefineUuid(String promotionDefineUuid) {
        StringBuffer hql = new StringBuffer("select o from PromotionDefineDetailModel o where o.promotionDefineUuid=:promotionDefineUuid");
        // Rows come ordered by mainStep, then nextStep, both ascending;
        // getUuidsByPromotionDefineUuid uses the same order.
        hql.append(" order by o.mainStep asc ,o.nextStep asc");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid", promotionDefineUuid);
        return (List<PromotionDefineDetailModel>) q.list();
    }

    public List<String> getUuidsByPromotionDefineUuid(String promotionDefineUuid) {
        StringBuffer hql = new StringBuffer("select o.uuid from PromotionDefineDetailModel o where o.promotionDefineUuid=:promotionDefineUuid");
        hql.append(" order by o.mainStep asc ,o.nextStep asc");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid", promotionDefineUuid);
        return q.list();
    }

    public void deleteByPromotionDefineUuid(String promotionDefineUuid) {
        // A bulk delete runs straight in the database, so no per-entity cascades or entity
        // callbacks run.
        StringBuffer hql = new StringBuffer("delete from PromotionDefineDetailModel o where o.promotionDefineUuid =:promotionDefineUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid", promotionDefineUuid);
        q.executeUpdate();
    }

    /**
     * Selects the same rows as getUuidsByPromotionDefineUuid but has no ORDER BY, so the uuid
     * order is left to the database.
     */
    public List<String> getDeleteUuidsByPromotionDefineUuid(String promotionDefineUuid) {
        StringBuffer hql = new StringBuffer("select o.uuid from PromotionDefineDetailModel o where o.promotionDefineUuid =:promotionDefineUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionDefineUuid", promotionDefineUuid);
        return q.list();
    }
}
