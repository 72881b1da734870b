package com.garrovia.b2b2c.shipment.pickupstation.vo;

/**
 * PickUpStation查询模型
 * 
 */

public class PickUpStationQueryModel extends PickUpStationModel {
	

	
}
