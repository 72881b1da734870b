/*
 * Read-only pick-up station lookups: one station by uuid, or all of a store's stations.
 */
package com.garrovia.b2b2c.shipment.pickupstation.service;

import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;

import java.util.List;

public interface PickUpStationInteractiveService  {
    public PickUpStationModel getPickUpStationByUuid(String uuid);
    public List<PickUpStationModel> getPickUpStationListByStoreUuid(String storeUuid);
}
