/*
 * Hibernate implementation of the order-line lookup; all other CRUD comes from the base class.
 */
package com.garrovia.b2b2c.order.orderdetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OrderDetailH4Impl extends BaseH4Impl<OrderDetailModel, OrderDetailModel> implements OrderDetailDAO {

	@SuppressWarnings("unchecked")
	@Override
	public List<OrderDetailModel> getByOrderUuid(String orderUuid) {
		// Only rows with delFlag '1' are returned. Ordering by uuid gives the same order on every
		// call, and an order with no lines yields an empty list.
		Query q = getH4Session().createQuery("from OrderDetailModel o where o.delFlag = '1' and o.orderUuid = :orderUuid order by o.uuid");
		q.setParameter("orderUuid", orderUuid);
		return q.list();
	}
}
