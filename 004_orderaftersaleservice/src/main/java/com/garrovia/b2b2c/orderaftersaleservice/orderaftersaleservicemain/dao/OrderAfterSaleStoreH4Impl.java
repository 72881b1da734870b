/*
 * Hibernate-backed DAO for store-side queries on after-sale main records. getMultiModel adds the
 * service detail entity under alias serviceDetail, getAppendHql joins it to the main alias o and
 * adds filters and ordering, and setAppendHqlValue binds the values for those same filters.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderAfterSaleStoreH4Impl extends BaseH4Impl<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel>  implements OrderAfterSaleStoreDAO {
	
	  protected String getMultiModel() {
		return " ,OrderAfterServiceDetailModel serviceDetail ";
	  }

	  /**
	   * The join condition is always added, because without it the serviceDetail alias from
	   * getMultiModel would pair every main row with every detail row. searchName matches the
	   * service number, order id or product name, while queryApplyType must match exactly. Sorting
	   * uses the same identifier check as the main DAO and falls back to o.uuid descending.
	   */
	  protected String getAppendHql(OrderAfterSaleServiceMainQueryModel qm) {
		StringBuffer sb = new StringBuffer(" and serviceDetail.afterSaleServiceUuid = o.uuid ");

		if(!StringUtil.isEmpty(qm.getSearchName())){
			sb.append(" and (o.afterServiceNo like :searchName or o.orderMainUuid like :searchName or serviceDetail.productName like :searchName) ");
		}
		if(!StringUtil.isEmpty(qm.getProductName())){
			sb.append(" and serviceDetail.productName like :productName ");
		}
		if(!StringUtil.isEmpty(qm.getQueryApplyType())){
			sb.append(" and o.applyType = :queryApplyType ");
		}
		

		if(qm!=null && qm.getSortName()!=null && qm.getSortName().matches("[A-Za-z_][A-Za-z0-9_.]*")
				&& qm.getSortType()!=null && qm.getSortType().trim().matches("(?i)(asc|desc)?")){
			return sb.append("order by o."+qm.getSortName() + " "+qm.getSortType()).toString();
		}
		// 默认排序
		sb.append(" order by o.uuid desc ");
		
		return sb.toString();
	}
	
	/**
	 * The binding conditions mirror getAppendHql. searchName and productName are wrapped in % for
	 * substring matching; queryApplyType is bound unchanged.
	 */
	protected void setAppendHqlValue(OrderAfterSaleServiceMainQueryModel qm, Query q) {
        if(!StringUtil.isEmpty(qm.getSearchName())){
            q.setString("searchName", "%"+qm.getSearchName()+"%");
		}
		if(!StringUtil.isEmpty(qm.getProductName())){
			q.setString("productName", "%"+qm.getProductName()+"%");
		}
		if(!StringUtil.isEmpty(qm.getQueryApplyType())){
			q.setString("queryApplyType", qm.getQueryApplyType());
		}
	}
}
