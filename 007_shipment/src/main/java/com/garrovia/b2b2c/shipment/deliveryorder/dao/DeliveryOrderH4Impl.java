/*
 * Hibernate implementation of the delivery order DAO. It inherits generic CRUD and adds an HQL
 * query that selects delivery orders by their order uuid.
 */
package com.garrovia.b2b2c.shipment.deliveryorder.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DeliveryOrder DAO implements
 *
 */
@Repository
public class  DeliveryOrderH4Impl extends BaseH4Impl<DeliveryOrderModel, DeliveryOrderQueryModel> implements DeliveryOrderDAO {

	public List<DeliveryOrderModel> getDeliveryOrderModelByOrderId(String orderId){
		// The "1=1" base lets each condition be appended the same way, with " and ...".
		StringBuffer sb = new StringBuffer("from DeliveryOrderModel odm where 1=1");
		sb.append(" and odm.orderUuid=:orderId");

		Query q = getH4Session().createQuery(sb.toString());
		// The id is bound as a named parameter rather than concatenated into the query; an id with
		// no match gives an empty list.
		q.setString("orderId",orderId);
		return  q.list();
	}
}
