/*
 * Query-criteria form of the link entity, adding no fields of its own.
 */
package com.garrovia.b2b2c.store.storeemployeerolerel.vo;

public class StoreEmployeeRoleRelQueryModel
		extends StoreEmployeeRoleRelModel {

	@Override
	public String toString() {
		return "Model" + this.getClass().getName() + ","
				+ super.toString() + " ,[]";
	}

}
