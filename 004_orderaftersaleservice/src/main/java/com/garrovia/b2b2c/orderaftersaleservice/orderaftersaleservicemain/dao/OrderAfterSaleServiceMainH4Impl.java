/*
 * Hibernate-backed DAO for after-sale service main records. getAppendHql and setAppendHqlValue
 * work as a pair: the first adds optional fuzzy filters and an ordering clause to a query on alias
 * o, and the second binds values for exactly those filters. The order-and-detail lookup runs its
 * own join through the service detail entity.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderAfterSaleServiceMainH4Impl extends BaseH4Impl<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel>  implements OrderAfterSaleServiceMainDAO {
	
	protected String getAppendHql(OrderAfterSaleServiceMainQueryModel qm) {
		StringBuffer sb = new StringBuffer();

		if(!StringUtil.isEmpty(qm.getCustomerUuid())){
			sb.append(" and (o.customerUuid like :customerUuid or o.userName like :customerUuid)");
		}
		if(!StringUtil.isEmpty(qm.getStoreUuid())){
			sb.append(" and (o.storeUuid like :storeUuid or o.storeName like :storeUuid) ");
		}

		// Sort fields are spliced into the HQL text, so they are used only when sortName is a
		// dotted identifier and sortType is asc, desc or blank, in any case. For example, uuid
		// with asc gives order by o.uuid asc; anything else falls back to o.uuid descending.
		if(qm!=null && qm.getSortName()!=null && qm.getSortName().matches("[A-Za-z_][A-Za-z0-9_.]*")
				&& qm.getSortType()!=null && qm.getSortType().trim().matches("(?i)(asc|desc)?")){
			return sb.append("order by o."+qm.getSortName() + " "+qm.getSortType()).toString();
		}
		// 默认排序
		sb.append(" order by o.uuid desc ");
		
		return sb.toString();
	}
	
	/**
	 * Each named parameter that getAppendHql added must be bound here under the same emptiness
	 * test, because Hibernate rejects a query with an unbound named parameter. Values are wrapped
	 * in %, so a term such as ab matches any value containing ab.
	 */
	protected void setAppendHqlValue(OrderAfterSaleServiceMainQueryModel qm, Query q) {
		if(!StringUtil.isEmpty(qm.getCustomerUuid())){
			q.setString("customerUuid", "%"+qm.getCustomerUuid()+"%");
		}
		if(!StringUtil.isEmpty(qm.getStoreUuid())){
			q.setString("storeUuid", "%"+qm.getStoreUuid()+"%");
		}
		
	}
	
	@Override
	public OrderAfterSaleServiceMainModel getAfterSaleServiceByOrderIdAndDetailId(String orderId, String detailId) {
		// Main rows are joined to detail rows by afterSaleServiceUuid. The query has no ordering,
		// so when several rows match, the first one the database returns is used; null means no
		// match.
		StringBuffer sb = new StringBuffer("select mainModel from OrderAfterSaleServiceMainModel mainModel ,OrderAfterServiceDetailModel serviceDetail where 1=1");
		sb.append(" and mainModel.uuid = serviceDetail.afterSaleServiceUuid");
		sb.append(" and mainModel.orderMainUuid=:orderMainUuid");
		sb.append(" and serviceDetail.detailUuid=:detailUuid");
		Query q =  this.getH4Session().createQuery(sb.toString());
		q.setString("orderMainUuid", orderId);
		q.setString("detailUuid", detailId);
		Object obj = q.list();
		@SuppressWarnings("unchecked")
		List<OrderAfterSaleServiceMainModel> qList = (List<OrderAfterSaleServiceMainModel>) obj;
		if (obj != null && qList != null && qList.size() > 0) {
			// 取第一条记录
			return qList.get(0);
		}
		return null;
	}
	
}
