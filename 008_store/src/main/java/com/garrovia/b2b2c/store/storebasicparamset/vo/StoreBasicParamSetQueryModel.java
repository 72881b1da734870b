/*
 * Query-side subtype of the settings model; it adds only a toString that wraps the parent's.
 */
package com.garrovia.b2b2c.store.storebasicparamset.vo;

public class StoreBasicParamSetQueryModel extends StoreBasicParamSetModel {
	
	 public String toString () 
	 { 
		 return "Model" + this.getClass().getName() + "," + super.toString() + " ," +"["+"]";
	 }
}
