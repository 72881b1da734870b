/*
 * Data access for order delivery addresses, with the address model as its own query type, plus a
 * lookup of the address of one order.
 */
package com.garrovia.b2b2c.order.ordermainaddress.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;

public interface OrderMainAddressDAO extends BaseDAO<OrderMainAddressModel, OrderMainAddressModel> {

	/** 订单的收货人信息，没有时为 null */
	public OrderMainAddressModel getByOrderUuid(String orderUuid);
}
