/*
 * Data-access contract for pick-up stations: the inherited generic DAO operations plus one unpaged
 * list of a single store's stations.
 */
package com.garrovia.b2b2c.shipment.pickupstation.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationQueryModel;

import java.util.List;

public interface PickUpStationDAO extends BaseDAO<PickUpStationModel, PickUpStationQueryModel> {

    /**
     * 这个方法不是分页的形式，返回该商户的所有数据
     * */
    List<PickUpStationModel> getPickUpStationListByStoreUuid(String storeUuid);
}
