/*
 * Reads a store's promotion attendance records through Hibernate HQL, joining each record to its
 * promotion definition so list results carry the promotion name. getAppendHql adds the join,
 * filter and sort, setAppendHqlValue binds the name parameter it may add, and exeResultList turns
 * each joined row into one model.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 促销
 */
@Repository
public class StorePromotionStoreAttendH4Impl extends BaseH4Impl<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> 
	 implements StorePromotionStoreAttendDAO {

	@Override
	public String getMultiSelect() {

		// The leading comma lets the promotion name follow an earlier select item; it arrives as
		// obj[1] in exeResultList.
		return ",pdm.promotionName ";
	}

	@Override
	public String getMultiModel() {
		return ",PromotionDefineModel pdm ";
	}

	@Override
	public String getAppendHql(PromotionStoreAttendQueryModel qm) {

		// Joins each record to its definition and keeps only promotions of type 1.
		String hql = " and o.promotionDefineUuid=pdm.uuid and pdm.promotionType=1";
		if (!StringUtil.isEmpty(qm.getPromotionDefineName())) {
			// This parameter is added only when a name is given; setAppendHqlValue binds it under
			// the same test, so both checks must match.
			hql += " and pdm.promotionName like:promotionName ";
		}
		// For example, sortType "DESC" gives desc and anything else gives asc; other sort names
		// fall back to the base class ordering.
		if("promotionDefineName".equals(qm.getSortName())){
			// only a known sort direction goes into the query text
			hql += " order by pdm.promotionName " + ("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
		}else{
			hql += super.getAppendHql(qm);
		}
		
		return hql;
	}

	@Override
	public void setAppendHqlValue(PromotionStoreAttendQueryModel qm, Query q) {
		if (!StringUtil.isEmpty(qm.getPromotionDefineName())) {
			// Wraps the name in % for a contains match, so "sale" becomes "%sale%".
			q.setParameter("promotionName", "%" + qm.getPromotionDefineName() + "%");
		}
		
	}

	@Override
	public List<PromotionStoreAttendModel> exeResultList(List<Object[]> tempList) {
		// 转换结果集
		List<PromotionStoreAttendModel> list = new ArrayList<PromotionStoreAttendModel>();
		if (tempList != null && tempList.size() > 0) {
			PromotionStoreAttendModel psam;
			for (Object[] obj : tempList) {
				psam = new PromotionStoreAttendModel();
				psam = (PromotionStoreAttendModel) obj[0];
				psam.setPromotionDefineName(String.valueOf(obj[1]));
				list.add(psam);
			}
		}else{
			return list;
		}
		return list;
	}

	@Override
	public PromotionStoreAttendModel getPromoStoreAttendByPromoDefineUuid(
			String promoDefineUuid, String storeUuid) {
		StringBuffer hql = new StringBuffer("select o from PromotionStoreAttendModel o where o.promotionDefineUuid=:promotionDefineUuid and o.storeUuid=:storeUuid ");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionDefineUuid", promoDefineUuid);
		q.setParameter("storeUuid", storeUuid);
		// uniqueResult returns null when no row matches and throws when more than one does.
		Object obj = q.uniqueResult();
		if(obj != null){
			return (PromotionStoreAttendModel) obj;	
		}
		return null;
	}

	@Override
	public String getPromoStoreAttendUuidByPromoDefineUuid(
			String promoDefineUuid, String storeUuid) {
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionStoreAttendModel o where o.promotionDefineUuid=:promotionDefineUuid and o.storeUuid=:storeUuid ");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionDefineUuid", promoDefineUuid);
		q.setParameter("storeUuid", storeUuid);
		Object obj = q.uniqueResult();
		if(obj != null){
			return (String) obj;	
		}
		// No match yields an empty string, not null.
		return "";
	}
 

}
