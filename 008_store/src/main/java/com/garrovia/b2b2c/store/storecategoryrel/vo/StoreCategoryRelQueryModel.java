/*
 * Query variant of the category relation model that adds no fields. Its toString puts "Model" and
 * the class name before the parent's text and ends with an empty bracket pair.
 */
package com.garrovia.b2b2c.store.storecategoryrel.vo;

public class StoreCategoryRelQueryModel extends StoreCategoryRelModel{

	@Override
	public String toString(){
		// "Model" is joined straight to the class name with no separator, for example
		// "Modelcom.garrovia...StoreCategoryRelQueryModel".
		StringBuilder builder = new StringBuilder("Model");
		builder.append(this.getClass().getName());
		builder.append(",");
		builder.append(super.toString());
		builder.append(" ,");
		builder.append("[");
		builder.append("]");
		return builder.toString();
	}		
	
}
