/*
 * Query-form variant of the detail model that adds no fields and only changes toString.
 */
package com.garrovia.b2b2c.shipment.deliveryorderdetail.vo;

/**
 * 
 * 送货单明细表 <-->model==>DeliveryOrderDetailQueryModel
 * 
 */
public class DeliveryOrderDetailQueryModel extends DeliveryOrderDetailModel {

	
	public String toString() {
        return "Model"+this.getClass().getName()+","+super.toString()+" ,[]"
                ;
    }
}
