package com.garrovia.b2b2c.shipment.deliveryorderdetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailQueryModel;

import java.util.List;

/**
 * 
 * 送货单明细表 <-->dao==>DeliveryOrderDetailDAO
 * 
 */
public interface DeliveryOrderDetailDAO extends
        BaseDAO<DeliveryOrderDetailModel, DeliveryOrderDetailQueryModel> {


    /**
     * 根据送货单Uuid，获取DeliveryOrderDetailModel 数据集合
     *
     * @param sendUuid 送货单Uuid
     * @return DeliveryOrderDetailModel 数据集合
     */
    public List<DeliveryOrderDetailModel> getDeliveryOrderDetailsBySendUuid(String sendUuid);
}
