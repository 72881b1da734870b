/*
 * Hibernate DAO that loads every delivery-order detail row whose sendUuid equals the given
 * delivery-order id, running HQL on the session obtained from BaseH4Impl.
 */
package com.garrovia.b2b2c.shipment.deliveryorderdetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 
 * 送货单明细表 <-->dao==>DeliveryOrderDetailH4Impl
 * 
 */
@Repository
public class DeliveryOrderDetailH4Impl extends
        BaseH4Impl<DeliveryOrderDetailModel, DeliveryOrderDetailQueryModel>
        implements DeliveryOrderDetailDAO {


    /**
     * 根据送货单Uuid，获取DeliveryOrderDetailModel 数据集合
     *
     * @param sendUuid 送货单Uuid
     * @return DeliveryOrderDetailModel 数据集合
     */
    public List<DeliveryOrderDetailModel> getDeliveryOrderDetailsBySendUuid(String sendUuid) {
        // The id is bound as a named parameter rather than joined into the HQL text.
        StringBuffer hql = new StringBuffer(" from DeliveryOrderDetailModel where sendUuid=:sendUuid");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("sendUuid", sendUuid);

        // list() returns a raw List, so this assignment is unchecked; an id with no detail rows
        // gives an empty list, not null.
        List<DeliveryOrderDetailModel> deliveryOrderDetailList = query.list();

        return deliveryOrderDetailList;
    }
}
