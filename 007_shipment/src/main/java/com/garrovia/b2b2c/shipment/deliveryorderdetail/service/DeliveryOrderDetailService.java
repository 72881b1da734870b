package com.garrovia.b2b2c.shipment.deliveryorderdetail.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailQueryModel;

import java.util.List;

/**
 * 
 * 送货单明细表 <-->Service==>DeliveryOrderDetailService
 * 
 */
public interface DeliveryOrderDetailService extends
        BaseService<DeliveryOrderDetailModel, DeliveryOrderDetailQueryModel> {


    /**
     * 创建送货单明细表 数据公共操作	
     * @param deliveryOrderUuid
     * @param orderDetailModel
     */
    void saveDeliveryOrderDetailData(String deliveryOrderUuid, OrderDetailModel orderDetailModel);


    /**
     * 根据送货单Uuid，获取DeliveryOrderDetailModel 数据集合
     *
     * @param deliveryOrderUuid 送货单Uuid
     * @return DeliveryOrderDetailModel 数据集合
     */
    List<DeliveryOrderDetailModel> getDeliveryOrderDetailModelsByDeliveryOrdeUuid(String deliveryOrderUuid);
}
