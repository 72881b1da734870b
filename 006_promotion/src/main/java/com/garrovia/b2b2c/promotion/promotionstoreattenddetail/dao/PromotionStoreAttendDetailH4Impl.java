/*
 * Hibernate implementation of the attend-detail DAO: each method builds an HQL string over
 * PromotionStoreAttendDetailModel, binds named parameters on the current session and runs it.
 * Every query filters on promotionStoreUuid, so the arguments named promotionUuid, promoStoreUuid
 * or uuid all carry a promotion store uuid. Reads return product uuids, row uuids or a count. The
 * two deletes run as single bulk HQL statements.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionStoreAttendDetailH4Impl extends BaseH4Impl<PromotionStoreAttendDetailModel, PromotionStoreAttendDetailQueryModel> implements PromotionStoreAttendDetailDAO {
    @Override
    public List<String> getProductIdsByPromotionUuid(String promotionUuid, int iDisplayStart, int iDisplayLength) {
        StringBuffer hql = new StringBuffer("select o.productUuid from PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:promotionStoreUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        // iDisplayStart is a zero-based row offset and iDisplayLength is the page size, so 20 and
        // 10 return rows 21 to 30; no order by is given, so the rows on a page follow the
        // database's order.
        q.setFirstResult(iDisplayStart);
        q.setMaxResults(iDisplayLength);
        q.setParameter("promotionStoreUuid", promotionUuid);
        return q.list();
    }

    @Override
    public List<String> getProductIdsByPromotionUuid(String promotionUuid) {
        // The same query without paging returns every product uuid of the promotion store; the
        // cache layer stores this list.
        StringBuffer hql = new StringBuffer("select o.productUuid from PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:promotionStoreUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionStoreUuid", promotionUuid);
        return q.list();
    }

    @Override
    public int getProductListCountByPromotionUuid(String promotionUuid) {
        StringBuffer hql = new StringBuffer("select count(o) from PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:promotionStoreUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionStoreUuid", promotionUuid);
        // An aggregate count returns one row even when nothing matches, giving 0, and its numeric
        // result is turned into an int through its text form.
        return Integer.parseInt(q.uniqueResult().toString());
    }

    @Override
    public void deleteByPromoStoreUuid(String promoStoreUuid) {
        StringBuffer hql = new StringBuffer("delete from PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:promotionStoreUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionStoreUuid", promoStoreUuid);
        // The number of affected rows is discarded.
        q.executeUpdate();
    }

    @Override
    public List<String> getDeleteUuidsByPromoStoreUuid(String promoStoreUuid) {
        // Returns row uuids rather than product uuids, so a caller can delete rows through the
        // base per-uuid paths.
        StringBuffer hql = new StringBuffer("select o.uuid from PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:promotionStoreUuid");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("promotionStoreUuid", promoStoreUuid);
        return q.list();
    }

    @Override
    public void deleteChooseProduct(List<String> productUuids, String uuid) {
        // Matches rows that belong to the promotion store and whose product uuid is in the given
        // list.
        StringBuffer hql = new StringBuffer("delete PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:uuid and o.productUuid in(:productUuid)");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("uuid", uuid);
        // setParameterList expands the list into the in clause, binding one value per element.
        q.setParameterList("productUuid", productUuids);
        q.executeUpdate();
    }

    @Override
    public List<String> getDeleteUuidsChooseProduct(List<String> productUuids, String uuid) {
        // Same filter as the bulk delete above, but it returns the matching row uuids instead of
        // removing them.
        StringBuffer hql = new StringBuffer("select o.uuid from PromotionStoreAttendDetailModel o where o.promotionStoreUuid=:uuid and o.productUuid in(:productUuid)");
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setParameter("uuid", uuid);
        q.setParameterList("productUuid", productUuids);
        return q.list();
    }
}
