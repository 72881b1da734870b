/*
 * Implements promotion-customer persistence with Hibernate HQL on the current session. Writes are
 * keyed on promotionDefineUuid instead of the row identity, and the two lookups return "" when no
 * value is found.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionCustomerH4Impl extends BaseH4Impl<PromotionCustomerModel, PromotionCustomerQueryModel> implements PromotionCustomerDAO {
	
	
	/**
	 * The bulk update sets all three customer fields on every row that shares the promotion uuid,
	 * writing null wherever the model field is null. Because executeUpdate skips the session,
	 * entities already loaded there keep their old values.
	 */
	@Override
	public void update(PromotionCustomerModel m) {
		StringBuffer hql = new StringBuffer("update PromotionCustomerModel o ");
		hql.append("set o.customerTagUuid=:customerTagUuid,");
		hql.append("o.customerBgLevelUuid=:customerBgLevelUuid,");
		hql.append("o.customerStoreLevelUuid=:customerStoreLevelUuid ");
		hql.append("where o.promotionDefineUuid=:promotionDefineUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("customerTagUuid", m.getCustomerTagUuid());
		q.setParameter("customerBgLevelUuid", m.getCustomerBgLevelUuid());
		q.setParameter("customerStoreLevelUuid", m.getCustomerStoreLevelUuid());
		q.setParameter("promotionDefineUuid", m.getPromotionDefineUuid());
		q.executeUpdate();
	}

	/**
	 * uniqueResult throws when more than one row has this promotion uuid. A missing row and a null
	 * column both give "".
	 */
	@Override
	public String getLevelUuidByPromotionUuid(String promotionUuid) {
		StringBuffer hql = new StringBuffer("select o.customerStoreLevelUuid from PromotionCustomerModel o where o.promotionDefineUuid=:promotionDefineUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionDefineUuid", promotionUuid);
		Object obj = q.uniqueResult();
		if(obj != null) {
			return obj.toString();
		} else {
			return "";
		}
	}

	/**
	 * Follows the same steps as the level lookup, but selects the tag uuid column instead.
	 */
	@Override
	public String getTagsByPromotionUuid(String promotionUuid) {
		StringBuffer hql = new StringBuffer("select o.customerTagUuid from PromotionCustomerModel o where o.promotionDefineUuid=:promotionDefineUuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionDefineUuid", promotionUuid);
		Object obj = q.uniqueResult();
		if(obj != null) {
			return obj.toString();
		} else {
			return "";
		}
	}

}
