/*
 * Service contract for delivery orders: generic CRUD, lookup by order, building a delivery order
 * and its lines from a whole order, and building one from chosen order lines plus an address.
 */
package com.garrovia.b2b2c.shipment.deliveryorder.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;

import java.util.List;

public interface DeliveryOrderService extends BaseService<DeliveryOrderModel, DeliveryOrderQueryModel> {
    public List<DeliveryOrderModel> getDeliveryOrderModelByOrderId(String orderId);
    public void saveDeliveryData(OrderMainModel order);
    /**
     * The uuids are order detail identifiers, and each one becomes one delivery line.
     */
    public void addDelivery(List<String> uuids, OrderMainAddressModel addressModel, OrderMainModel mainModel);
}
