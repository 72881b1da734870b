/*
 * JPA entity mapped to product_out_of_warehous, holding one record of goods leaving stock: the
 * product, a count, a description and the order it belongs to. Its accessors store and return
 * values unchanged, with no checks on the count's sign or range.
 */
package com.garrovia.b2b2c.productstock.productoutofwarehous.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "product_out_of_warehous")
public class ProductOutOfWarehousModel extends BaseModel {
    private String productUuid;
    private int inCount;
    private String indesc;
    /**
     * Links the record to an order; the warehousing entity has no such field.
     */
    private String orderUuid;

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public int getInCount() {
        return inCount;
    }

    public void setIndesc(String indesc) {
        this.indesc = indesc;
    }

    public String getIndesc() {
        return indesc;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public String toString() {
        // Appends all four of its own fields after the BaseModel text.
        return super.toString() + " , Model"+getClass().getName()+"["
            + "productUuid=" + getProductUuid()    
            + ",inCount=" + getInCount()    
            + ",indesc=" + getIndesc()    
            + ",orderUuid=" + getOrderUuid()    
            + "," 
            + "]";
    }

    
}
