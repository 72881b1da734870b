/*
 * Maps one promotion_customer row, which ties a promotion to the customer groups it targets: a
 * tag, a platform level and a store level, each stored as a uuid string. promotionDefineUuid is
 * the key the DAO's bulk update and both lookups filter on, so every row that shares it is updated
 * together, and the cached lookups take the last match.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "promotion_customer")
public class PromotionCustomerModel extends BaseModel {
    private String promotionDefineUuid;  //优惠促销uuid
    
    private String customerTagUuid;  //客户标签uuid
    
    private String customerBgLevelUuid;  //平台客户uuid
    
    private String customerStoreLevelUuid;  //店铺客户等级uuid
    

    public void setPromotionDefineUuid(String value) {
        this.promotionDefineUuid = value;
    }
   
    public String getPromotionDefineUuid() {
        return promotionDefineUuid;
    }

    public void setCustomerTagUuid(String value) {
        this.customerTagUuid = value;
    }
   
    public String getCustomerTagUuid() {
        return customerTagUuid;
    }

    public void setCustomerBgLevelUuid(String value) {
        this.customerBgLevelUuid = value;
    }
   
    public String getCustomerBgLevelUuid() {
        return customerBgLevelUuid;
    }

    public void setCustomerStoreLevelUuid(String value) {
        this.customerStoreLevelUuid = value;
    }
   
    public String getCustomerStoreLevelUuid() {
        return customerStoreLevelUuid;
    }


    /**
     * Prints the inherited output, then each field with a trailing comma, including the last one
     * before the bracket.
     */
    public String toString() {
        return super.toString()
             + " , Model" + this.getClass().getName()
             + "["
             + "promotionDefineUuid=" + getPromotionDefineUuid() + ","
             + "customerTagUuid=" + getCustomerTagUuid() + ","
             + "customerBgLevelUuid=" + getCustomerBgLevelUuid() + ","
             + "customerStoreLevelUuid=" + getCustomerStoreLevelUuid() + ","
             + "]";
    }
}
