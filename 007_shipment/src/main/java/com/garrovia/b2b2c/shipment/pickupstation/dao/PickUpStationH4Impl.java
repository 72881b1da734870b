/*
 * Hibernate DAO for pick-up stations; the generic operations come from BaseH4Impl, and this class
 * adds one HQL lookup of a store's stations.
 */
package com.garrovia.b2b2c.shipment.pickupstation.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PickUpStationH4Impl extends BaseH4Impl<PickUpStationModel, PickUpStationQueryModel> implements PickUpStationDAO{
    @Override
    public List<PickUpStationModel> getPickUpStationListByStoreUuid(String storeUuid){
        // Rows marked deleted through delFlag are left out.
        StringBuffer hql = new StringBuffer(" from PickUpStationModel where storeUuid=:storeUuid and delFlag='1' ");
        // storeUuid is bound as a named parameter instead of being spliced into the HQL string.
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("storeUuid", storeUuid);
        // Hibernate returns an empty list, not null, when the store has no active stations.
        List<PickUpStationModel> list = query.list();
        return list;
    }
}
