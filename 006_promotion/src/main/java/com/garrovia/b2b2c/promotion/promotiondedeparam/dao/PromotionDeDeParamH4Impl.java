/*
 * Hibernate implementation of the gift-parameter DAO, running HQL against PromotionDeDeParamModel
 * in the current H4 session. Each method binds one named parameter, either a promotion store uuid
 * or a gift uuid list, and then returns entities, returns uuids, counts rows or bulk-deletes. The
 * bulk deletes run as HQL statements rather than loading entities, and each has a matching uuid
 * query on the same filter so callers can act on the affected rows.
 */
package com.garrovia.b2b2c.promotion.promotiondedeparam.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionDeDeParamH4Impl extends BaseH4Impl<PromotionDeDeParamModel, PromotionDeDeParamQueryModel>
		implements PromotionDeDeParamDAO {

	@Override
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid) {
		StringBuffer hql = new StringBuffer("select o from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promotionStoreUuid);
		return q.list();
	}

	@Override
	public List<String> getGiftUuids(String promotionStoreUuid) {
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promotionStoreUuid);
		return q.list();
	}

	@Override
	public void deleteByPromoStoreUuid(String promoStoreUuid) {
		// Bulk delete without loading entities; the affected-row count from executeUpdate is
		// discarded.
		StringBuffer hql = new StringBuffer("delete from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promoStoreUuid);
		q.executeUpdate();
	}

	@Override
	public List<String> getDeleteUuidsByPromoStoreUuid(String promoStoreUuid) {
		// Uses the same filter as deleteByPromoStoreUuid, so in the same database state it returns
		// exactly the uuids that delete would remove.
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promoStoreUuid);
		return q.list();
	}

	@Override
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid, int start, int page) {
		StringBuffer hql = new StringBuffer("select o from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promotionStoreUuid);
		// start is a zero-based row offset and page the maximum row count; the query has no order
		// by clause.
		q.setFirstResult(start);
		q.setMaxResults(page);
		return q.list();
	}

	@Override
	public List<String> getGiftUuids(String promotionStoreUuid, int start, int page) {
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promotionStoreUuid);
		q.setFirstResult(start);
		q.setMaxResults(page);
		return q.list();
	}

	@Override
	public int getGiftListCountByPromotionUuid(String promotionStoreUuid) {
		StringBuffer hql = new StringBuffer("select count(o) from PromotionDeDeParamModel o where o.promotionStoreUuid=:promotionStoreUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionStoreUuid", promotionStoreUuid);
		// HQL count returns a Long; toString plus parseInt turns it into an int and throws
		// NumberFormatException for a count above Integer.MAX_VALUE.
		int count = Integer.parseInt(q.uniqueResult().toString());
		return count;
	}

	@Override
	public void deleteChooseGift(List<String> giftUuids) {
		StringBuffer hql = new StringBuffer("delete from PromotionDeDeParamModel o where o.giftUuid in(:giftUuid)");
		Query q = getH4Session().createQuery(hql.toString());
		// setParameterList expands the list into the in(...) clause, so [g1, g2] binds two values.
		q.setParameterList("giftUuid", giftUuids);
		q.executeUpdate();
		
	}

	@Override
	public List<String> getDeleteUuidsChooseGift(List<String> giftUuids) {
		// Same filter as deleteChooseGift, returning the uuids of the rows it would delete.
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionDeDeParamModel o where o.giftUuid in(:giftUuid)");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameterList("giftUuid", giftUuids);
		return q.list();
	}

}
