/*
 * Hibernate query hooks that join each privilege price to its privilege definition, aliased ppd.
 * They supply the extra select columns and entity, add the join, an optional type filter and
 * sorting, bind the filter, and turn each result row into a price model with the definition's
 * display fields.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionPrivilegePriceH4Impl
		extends BaseH4Impl<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel>
		implements PromotionPrivilegePriceDAO {

	public String getMultiSelect() {
		return ",ppd.privilegeName,ppd.privilegeType ";
	}

	public String getMultiModel() {
		StringBuilder sb = new StringBuilder();
		sb.append(" ,");
		sb.append(PromotionPrivilegeDefineModel.class.getName());
		sb.append(" ppd ");
		return sb.toString();
	}

	@Override
	public String getAppendHql(PromotionPrivilegePriceQueryModel qm) {
		// Ties each price to its definition; it is always added because ppd is always brought in
		// by getMultiModel.
		String hql = " and o.privilegeUuid = ppd.uuid ";
		// The privilegeName criterion is compared with ppd.privilegeType. This check must match
		// the one in setAppendHqlValue, so the named parameter is bound exactly when it appears in
		// the query.
		if (!StringUtil.isEmpty(qm.getPrivilegeName())) {
			hql += " and ppd.privilegeType =:privilegeType ";
		}
		// Only the two definition columns get custom ordering; any other sort name falls back to
		// the base class clause.
		if ("privilegeName".equals(qm.getSortName())) {
			hql += " order by ppd.privilegeName " + safeSortType(qm.getSortType());
		} else if ("privilegeTypeName".equals(qm.getSortName())) {
			hql += " order by ppd.privilegeType " + safeSortType(qm.getSortType());
		} else {
			hql += super.getAppendHql(qm);
		}
		return hql;
	}

	// 排序方向只允许 asc/desc，防止拼接进 HQL
	private String safeSortType(String sortType) {
		// " DESC " gives desc; null, "asc" or any other text gives asc.
		return "desc".equalsIgnoreCase(sortType == null ? "" : sortType.trim()) ? "desc" : "asc";
	}

	@Override
	public void setAppendHqlValue(PromotionPrivilegePriceQueryModel qm, Query q) {
		if (!StringUtil.isEmpty(qm.getPrivilegeName())) {
			q.setParameter("privilegeType", qm.getPrivilegeName());
		}
	}

	public List<PromotionPrivilegePriceModel> exeResultList(List<Object[]> tempList) {

		List<PromotionPrivilegePriceModel> list = new ArrayList<>();
		PromotionPrivilegePriceModel pppm = null;
		if (null != tempList && tempList.size() > 0) {
			// Each row follows getMultiSelect's order: the price entity, then the privilege name,
			// then the type code, which is turned into its label.
			for (Object[] row : tempList) {
				pppm = new PromotionPrivilegePriceModel();
				pppm = (PromotionPrivilegePriceModel) row[0];
				pppm.setPrivilegeName(String.valueOf(row[1]));
				pppm.setPrivilegeTypeName(PromotionDefineType.getNameByValue(String.valueOf(row[2])));
				list.add(pppm);
			}
		} else {
			return list;
		}
		return list;
	}

}
