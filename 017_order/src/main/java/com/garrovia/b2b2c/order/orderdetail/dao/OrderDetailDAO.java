/*
 * Data access for order lines. It offers base CRUD, with the detail model as its own query type,
 * plus a lookup of the lines that belong to one order.
 */
package com.garrovia.b2b2c.order.orderdetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;

import java.util.List;

public interface OrderDetailDAO extends BaseDAO<OrderDetailModel, OrderDetailModel> {

	/** 订单的全部有效明细 */
	public List<OrderDetailModel> getByOrderUuid(String orderUuid);
}
