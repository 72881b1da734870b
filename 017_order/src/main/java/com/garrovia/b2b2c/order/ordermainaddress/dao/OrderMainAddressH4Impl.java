/*
 * Hibernate implementation of the per-order address lookup.
 */
package com.garrovia.b2b2c.order.ordermainaddress.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderMainAddressH4Impl extends BaseH4Impl<OrderMainAddressModel, OrderMainAddressModel> implements OrderMainAddressDAO {

	@SuppressWarnings("unchecked")
	@Override
	public OrderMainAddressModel getByOrderUuid(String orderUuid) {
		// An order may have several live rows; ordering by uuid and taking the first makes the
		// pick the same on every call.
		Query q = getH4Session().createQuery("from OrderMainAddressModel o where o.delFlag = '1' and o.orderUuid = :orderUuid order by o.uuid");
		q.setParameter("orderUuid", orderUuid);
		// Only one row is fetched, and no match gives null rather than an exception.
		List<OrderMainAddressModel> list = q.setMaxResults(1).list();
		return list.isEmpty() ? null : list.get(0);
	}
}
