package com.garrovia.b2b2c.shipment.deliveryset.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetQueryModel;

/**
 * 
 * 物流管理 <-->dao==>DeliverySetDAO
 * 
 */
public interface DeliverySetDAO extends
        BaseDAO<DeliverySetModel, DeliverySetQueryModel> {


    /**
     * 更具店铺Uuid 获取 物流DeliverySetModel数据
     *
     * @param storeUuid 店铺Uuid
     * @return DeliverySetModel 数据
     */
    DeliverySetModel getDeliverySetByStoreUuid(String storeUuid);
}
