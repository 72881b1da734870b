/*
 * Query-side subtype of StoreInfoModifyTempModel that adds no fields; its toString puts the class
 * name before the parent's output.
 */
package com.garrovia.b2b2c.store.storeinfomodifytemp.vo;

/**
 * 商户的基本信息变更临时信息
 * 
 */
public class StoreInfoModifyTempQueryModel extends StoreInfoModifyTempModel {

    // hashCode and toString ============================================
    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ," + "[" + "]";
    }
}
