/*
 * Hibernate implementation of the store paid-amount sum; other CRUD comes from the base class.
 */
package com.garrovia.b2b2c.order.ordermain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderMainH4Impl extends BaseH4Impl<OrderMainModel, OrderMainQueryModel> implements OrderMainDAO {

	@Override
	public double getStorePayAmountSince(String storeUuid, String since) {
		// payTime is a string, so >= compares text, which matches time order for the yyyy-MM-dd
		// HH:mm:ss form. Orders without a payTime drop out.
		Query q = getH4Session().createQuery("select sum(o.totalMoney + o.affixation - o.freeMoney) from OrderMainModel o"
				+ " where o.delFlag = '1' and o.storeUuid = :storeUuid and o.payTime >= :since");
		q.setParameter("storeUuid", storeUuid);
		q.setParameter("since", since);
		Object sum = q.uniqueResult();
		// SUM over no matching rows gives null, which is mapped to 0.
		return sum == null ? 0 : ((Number) sum).doubleValue();
	}
}
