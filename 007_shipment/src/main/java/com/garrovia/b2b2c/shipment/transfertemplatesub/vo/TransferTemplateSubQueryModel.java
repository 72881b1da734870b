/*
 * A query-side subclass that adds no fields; its toString puts this class's name around the
 * parent's text.
 */
package com.garrovia.b2b2c.shipment.transfertemplatesub.vo;

@SuppressWarnings("serial")
public class TransferTemplateSubQueryModel extends TransferTemplateSubModel {

	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString() + " ," + "[]";
	}

}
