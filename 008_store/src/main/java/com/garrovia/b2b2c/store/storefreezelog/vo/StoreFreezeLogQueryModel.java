/*
 * Query-criteria form of the freeze log entity, adding no fields.
 */
package com.garrovia.b2b2c.store.storefreezelog.vo;

public class StoreFreezeLogQueryModel extends StoreFreezeLogModel {

	@Override
	public String toString() {
		return "Model" + this.getClass().getName() + ","
				+ super.toString() + " ,[]";
	}

}
