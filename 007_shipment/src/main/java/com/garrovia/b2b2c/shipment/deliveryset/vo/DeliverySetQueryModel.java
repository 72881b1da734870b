/*
 * Query-side variant of DeliverySetModel; it adds no fields and only prefixes the toString output.
 */
package com.garrovia.b2b2c.shipment.deliveryset.vo;

public class DeliverySetQueryModel extends DeliverySetModel { 
	

	public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[]";                    
    }
}
