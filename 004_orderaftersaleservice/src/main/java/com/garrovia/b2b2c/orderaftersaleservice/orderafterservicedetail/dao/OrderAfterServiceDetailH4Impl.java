/*
 * Hibernate implementation of the detail DAO. Its one custom query returns an after-sale service's
 * detail rows that are not soft-deleted, using the session supplied by the base class.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderAfterServiceDetailH4Impl extends BaseH4Impl<OrderAfterServiceDetailModel,OrderAfterServiceDetailQueryModel>
		implements OrderAfterServiceDetailDAO{

	public List<OrderAfterServiceDetailModel> getOrderAfterServiceDetailModelListByUuid(
			String afterServiceUuid) {
		// The "where 1=1" lets every later condition be appended with a leading "and".
		StringBuffer hql = new StringBuffer("select o from OrderAfterServiceDetailModel o where 1=1");
		hql.append(" and o.afterSaleServiceUuid=:afterSaleServiceUuid");
		// A null delFlag counts as live, so rows saved without the flag still appear.
		hql.append(" and (o.delFlag is null or o.delFlag<>'2')");
		Query q = this.getH4Session().createQuery(hql.toString());
	
		q.setString("afterSaleServiceUuid", afterServiceUuid);
		// Rows marked "2" by delete are excluded by the delFlag condition.
		return q.list();
	}

	



 
}
