/*
 * Query-side subtype adding no fields; only toString differs, wrapping the parent's output.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo;

public class OrderAfterServiceReturnnoteQueryModel extends OrderAfterServiceReturnnoteModel {
	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString() + " ," + "[" + "]";
	}
}
