/*
 * Query hooks for the member centre's after-sale list. The from-clause gains the service detail
 * entity, and the where-fragment ties each detail to its service and to the logged-in customer and
 * adds optional filters. The binder fills exactly the parameter names the fragment used. The two
 * public methods pass straight through to the inherited count and paged-uuid queries.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 会员中心“我的售后”：只查当前登录会员的售后服务单
 */
@Repository
public class OrderAfterSaleUcenterH4Impl extends BaseH4Impl<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> implements OrderAfterSaleUcenterDAO {

	protected String getMultiModel() {
		return " ,OrderAfterServiceDetailModel serviceDetail ";
	}

	protected String getAppendHql(OrderAfterSaleServiceMainQueryModel qm) {
		// Joining the details makes productName searchable. The customer condition is added
		// unconditionally, so results are limited to the logged-in customer's services.
		StringBuffer sb = new StringBuffer(" and serviceDetail.afterSaleServiceUuid = o.uuid and o.customerUuid = :loginCustomerUuid ");
		if (!StringUtil.isEmpty(qm.getSearchName())) {
			sb.append(" and (o.afterServiceNo like :searchName or o.orderMainUuid like :searchName or serviceDetail.productName like :searchName) ");
		}
		if (!StringUtil.isEmpty(qm.getQueryApplyType())) {
			sb.append(" and o.applyType = :queryApplyType ");
		}
		return sb.append(super.getAppendHql(qm)).toString();
	}

	protected void setAppendHqlValue(OrderAfterSaleServiceMainQueryModel qm, Query q) {
		q.setString("loginCustomerUuid", LoginUserHelper.getCustomerLoginUserUuid());
		// Each binding repeats the emptiness check of its condition above, so a name is bound only
		// when the HQL contains it. For example, searchName "A12" binds "%A12%", which matches
		// anywhere in any of the three fields.
		if (!StringUtil.isEmpty(qm.getSearchName())) {
			q.setString("searchName", "%" + qm.getSearchName() + "%");
		}
		if (!StringUtil.isEmpty(qm.getQueryApplyType())) {
			q.setString("queryApplyType", qm.getQueryApplyType());
		}
	}

	public int getAfterServiceCount(OrderAfterSaleServiceMainQueryModel qm) {
		return getCount(qm);
	}

	public List<String> getAfterServiceListByCondition(OrderAfterSaleServiceMainQueryModel qm, int start, int pageShow) {
		return getUuidsByCondition(qm, start, pageShow);
	}
}
