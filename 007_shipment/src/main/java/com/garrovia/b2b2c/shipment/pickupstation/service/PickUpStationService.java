/*
 * Pick-up station service contract; it adds nothing to the generic CRUD and query operations of
 * BaseService.
 */
package com.garrovia.b2b2c.shipment.pickupstation.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationQueryModel;

public interface PickUpStationService extends BaseService<PickUpStationModel, PickUpStationQueryModel> {
}
