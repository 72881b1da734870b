/*
 * Query-side subclass that adds no fields; toString wraps the parent's text with this class name.
 */
package com.garrovia.b2b2c.productstock.productoutofwarehous.vo;

public class ProductOutOfWarehousQueryModel extends ProductOutOfWarehousModel {


    @Override
	public String toString(){
        return "Model"+getClass().getName()+","+super.toString()+" "+",[" 
                + "]";
	}
}
