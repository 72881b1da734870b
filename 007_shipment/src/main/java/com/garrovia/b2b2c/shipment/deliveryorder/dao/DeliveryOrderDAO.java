/*
 * Declares persistence for delivery orders: generic CRUD over DeliveryOrderModel, plus one lookup
 * that returns every delivery order attached to a given order.
 */
package com.garrovia.b2b2c.shipment.deliveryorder.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;

import java.util.List;

/**
 * DeliveryOrder DAO definition
 *
 */
public interface DeliveryOrderDAO extends BaseDAO<DeliveryOrderModel, DeliveryOrderQueryModel> {
	public List<DeliveryOrderModel> getDeliveryOrderModelByOrderId(String orderId);
}
