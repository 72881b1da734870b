/*
 * Hibernate DAO that fetches the delivery setting for one store by storeUuid, or null when the
 * store has none.
 */
package com.garrovia.b2b2c.shipment.deliveryset.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 
 * 物流管理 <-->dao==>DeliverySetH4Impl
 * 
 */
@Repository
public class DeliverySetH4Impl extends
        BaseH4Impl<DeliverySetModel, DeliverySetQueryModel> implements
        DeliverySetDAO {


    /**
     * 更具店铺Uuid 获取 物流DeliverySetModel数据
     *
     * @param storeUuid 店铺Uuid
     * @return DeliverySetModel 数据
     */
    public DeliverySetModel getDeliverySetByStoreUuid(String storeUuid) {

        // storeUuid is bound as a named parameter rather than joined into the HQL text.
        StringBuffer hql = new StringBuffer(" from DeliverySetModel where storeUuid=:storeUuid ");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("storeUuid", storeUuid);
        // uniqueResult gives null when nothing matches and throws when more than one row matches,
        // so each store must have at most one setting.
        Object obj = query.uniqueResult();
        if (obj != null) {
            return (DeliverySetModel) obj;
        } else {
            return null;
        }

    }
}
