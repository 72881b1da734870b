/*
 * Hibernate DAO for gift card batches. getGiftCardBatch fetches one batch by its number with its
 * own HQL query. The overridden getAppendHql and setAppendHqlValue, with getMultiModel, join each
 * batch to GiftCardTypeModel and filter by type name. getAppendHql adds each named parameter under
 * the same emptiness check that setAppendHqlValue uses to bind it, so the two must be changed
 * together.
 */
package com.garrovia.b2b2c.giftcard.giftcardsbatch.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchModel;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * This DAO is for table: gift_cards_batch  礼品卡批次管理
 *
 */
@Repository
public class GiftCardsBatchH4Impl extends BaseH4Impl<GiftCardsBatchModel, GiftCardsBatchQueryModel> implements GiftCardsBatchDAO{
	@Override
	public GiftCardsBatchModel getGiftCardBatch(String batch) {
		// "where 1=1" lets each later condition start with "and".
		StringBuffer hql = new StringBuffer(" select gcb from GiftCardsBatchModel as gcb where 1=1 ");
		
		hql.append(" and gcb.batch =:batch ");
		
		Query query = this.getH4Session().createQuery(hql.toString());
		
		if(!StringUtil.isEmpty(batch)){
			query.setString("batch", batch);
		}
		// When several rows share the batch number, only the first is returned.
		List list = query.list();
		if(list != null && list.size() > 0){
			return (GiftCardsBatchModel)list.get(0);
		}else{
			return null;
		}
	}
	
	protected String getMultiModel(){
		return ",GiftCardTypeModel as gct ";
	}
	@Override
	protected String getAppendHql(GiftCardsBatchQueryModel queryModel){
		// Links each batch to its type row through the gct alias that getMultiModel adds to the
		// FROM clause.
		StringBuffer hql1 = new StringBuffer(" and o.cardTypeUuid = gct.uuid ");
		if(!StringUtil.isEmpty(queryModel.getGiftCardName())){
			hql1.append(" and gct.giftCardName like :giftCardName");
		}
		if(!StringUtil.isEmpty(queryModel.getGiftCardName1())){
			hql1.append(" and gct.giftCardName like :giftCardName1");
		}
		return hql1.toString();
	}
	
	/**
	 * Binds exactly the parameters that getAppendHql added and wraps each in % for a substring
	 * match, e.g. "Gold" becomes "%Gold%"; if both names are set, both conditions must hold.
	 */
	@Override
	protected void setAppendHqlValue(GiftCardsBatchQueryModel queryModel, Query query){
		if(!StringUtil.isEmpty(queryModel.getGiftCardName())){
			query.setParameter("giftCardName", "%"+queryModel.getGiftCardName()+"%");
		}
		if(!StringUtil.isEmpty(queryModel.getGiftCardName1())){
			query.setParameter("giftCardName1", "%"+queryModel.getGiftCardName1()+"%");
		}
	}
}
