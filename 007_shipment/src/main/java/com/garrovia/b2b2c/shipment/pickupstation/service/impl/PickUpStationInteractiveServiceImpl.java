/*
 * Transactional read service for pick-up stations that passes each call straight to
 * PickUpStationDAO with no extra logic.
 */
package com.garrovia.b2b2c.shipment.pickupstation.service.impl;

import com.garrovia.b2b2c.shipment.pickupstation.dao.PickUpStationDAO;
import com.garrovia.b2b2c.shipment.pickupstation.service.PickUpStationInteractiveService;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PickUpStationInteractiveServiceImpl implements PickUpStationInteractiveService {

    private PickUpStationDAO pickUpStationDAO = null;


    /**
     * Setter injection; every method below dereferences the DAO, so a call made before Spring runs
     * this setter would throw NullPointerException.
     */
    @Autowired
    public void sePickUpStationDao(PickUpStationDAO pickUpStationDAO) {
        this.pickUpStationDAO = pickUpStationDAO;
    }

    @Override
    public PickUpStationModel getPickUpStationByUuid(String uuid) {
        return pickUpStationDAO.getByUuid(uuid);
    }

    @Override
    public List<PickUpStationModel> getPickUpStationListByStoreUuid(String storeUuid) {
        // Only stations whose delFlag is '1' come back, so soft-deleted stations are hidden here.
        return pickUpStationDAO.getPickUpStationListByStoreUuid(storeUuid);
    }
}
