/*
 * Hibernate implementation of the arbitration DAO. Generic CRUD comes from BaseH4Impl. The one
 * custom method runs an HQL query on the session obtained from getH4Session to find the
 * arbitration record linked to an after-sale service UUID.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderAfterServiceArbitrateH4Impl extends
		BaseH4Impl<OrderAfterServiceArbitrateModel, OrderAfterServiceArbitrateQueryModel> implements
		OrderAfterServiceArbitrateDAO {

	@Override
	public OrderAfterServiceArbitrateModel getOrderAfterServiceArbitrateModelByServiceUuid(String serviceUuid) {
		String hql = "from OrderAfterServiceArbitrateModel o where o.afterServiceUuid = :afterServiceUuid";
		Query q = this.getH4Session().createQuery(hql);
		q.setString("afterServiceUuid", serviceUuid);
		// All matching rows are loaded, but only the first is returned; an empty result gives null
		// rather than an exception.
		List<OrderAfterServiceArbitrateModel> list = q.list();
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

}
