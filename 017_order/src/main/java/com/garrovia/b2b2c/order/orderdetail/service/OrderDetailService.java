/*
 * Service contract for order lines, adding to base CRUD an after-sale state update and a per-order
 * listing whose parameter is the order's uuid.
 */
package com.garrovia.b2b2c.order.orderdetail.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;

import java.util.List;

public interface OrderDetailService extends BaseService<OrderDetailModel, OrderDetailModel> {

	/** 保存订单明细的售后状态；明细不存在时不做任何事 */
	public void updateOrderDetailState(String orderDetailUuid, String state);

	/** 订单的全部明细 */
	public List<OrderDetailModel> getOrderDetailModelByOrderId(String orderUuid);
}
