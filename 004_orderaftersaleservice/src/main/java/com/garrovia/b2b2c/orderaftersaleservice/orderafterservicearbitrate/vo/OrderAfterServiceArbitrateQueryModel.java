/*
 * Query form of the arbitration model with no fields of its own; toString puts its class name
 * before the parent's output.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo;

public class OrderAfterServiceArbitrateQueryModel extends
		OrderAfterServiceArbitrateModel {

	public String toString() {
		StringBuffer sb1 = new StringBuffer(200);
		sb1.append("Model");
		sb1.append(this.getClass().getName());
		sb1.append(",");
		sb1.append(super.toString()).append(" ,");
		sb1.append("[");
		sb1.append("]");
		return sb1.toString();
	}

}
