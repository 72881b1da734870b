/*
 * Hibernate implementation of the log DAO. Its one query lists an after-sale service's log
 * entries, newest first, through the base class's session.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderAfterServiceLogH4Impl extends BaseH4Impl<OrderAfterServiceLogModel,OrderAfterServiceLogQueryModel>
		implements OrderAfterServiceLogDAO{

	public List<OrderAfterServiceLogModel> getOrderAfterServiceLogModelListByServicUuid(
			String afterServiceUuid) {
		StringBuffer hql = new StringBuffer("select o from OrderAfterServiceLogModel o where 1=1");
		hql.append(" and o.afterSaleServiceUuid=:afterSaleServiceUuid");
		// Sorted by dealTime descending, so the latest entry comes first, and unlike the detail
		// query no delFlag filter is applied.
		hql.append(" order by o.dealTime desc");
		Query q = this.getH4Session().createQuery(hql.toString());
		// setString binds the uuid as a named parameter instead of joining it into the HQL text.
		q.setString("afterSaleServiceUuid", afterServiceUuid);
		return q.list();
	}

  
}
