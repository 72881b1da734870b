package com.garrovia.b2b2c.shipment.deliveryorder.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;

import java.util.List;

/**
 * DeliveryOrder 业务接口层
 *
 */
public interface DeliveryOrderInteractive extends BaseService<DeliveryOrderModel, DeliveryOrderQueryModel> {
	/** 获取特定订单下的发货单列表-根据OrderUuid*/
	public List<DeliveryOrderModel> getDeliveryOrderModelByOrderUuid(String orderUuid);
}
