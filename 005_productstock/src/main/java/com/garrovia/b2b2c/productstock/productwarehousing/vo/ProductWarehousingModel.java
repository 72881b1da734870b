/*
 * JPA entity mapped to product_warehousing, recording stock coming in for one product as a count
 * and a description. It carries the same three fields as the out-of-warehouse entity but no order
 * reference, and its accessors store values without checks.
 */
package com.garrovia.b2b2c.productstock.productwarehousing.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "product_warehousing")
public class ProductWarehousingModel extends BaseModel {
    private String productUuid;
    private int inCount;
    private String indesc;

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

    @Override
    public String toString() {
        // Appends all three of its own fields after the BaseModel text.
        return super.toString() + " , Model"+getClass().getName()+"["
            + "productUuid=" + getProductUuid()    
            + ",inCount=" + getInCount()    
            + ",indesc=" + getIndesc()    
            + "," 
            + "]";
    }

    
}
