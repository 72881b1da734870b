/*
 * Service contract for order delivery addresses; the extra lookup takes the order's uuid, not the
 * address's.
 */
package com.garrovia.b2b2c.order.ordermainaddress.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;

public interface OrderMainAddressService extends BaseService<OrderMainAddressModel, OrderMainAddressModel> {

	/** 按订单 uuid 取收货人信息，没有时为 null */
	public OrderMainAddressModel getOrderMainAddressModelByUuid(String orderUuid);
}
