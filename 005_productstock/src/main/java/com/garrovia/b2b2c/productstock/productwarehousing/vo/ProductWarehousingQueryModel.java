/*
 * Query-side subclass that adds no fields; toString wraps the parent's text with this class name.
 */
package com.garrovia.b2b2c.productstock.productwarehousing.vo;

public class ProductWarehousingQueryModel extends ProductWarehousingModel {


    @Override
	public String toString(){
        return "Model"+getClass().getName()+","+super.toString()+" "+",[" 
                + "]";
	}
}
