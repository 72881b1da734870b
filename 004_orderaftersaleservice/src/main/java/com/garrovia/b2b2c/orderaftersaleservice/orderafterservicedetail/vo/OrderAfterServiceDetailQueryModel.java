/*
 * Query form of the detail entity, reusing all its fields and only wrapping the parent's toString
 * output.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo;

public class OrderAfterServiceDetailQueryModel extends OrderAfterServiceDetailModel{


	@Override
	public String toString() {
		return "Model" + this.getClass().getName() + 
																		"," +
																		super.toString() +
																			" ,[" +
																		 "]";
	}
}
