/*
 * Persistent delivery-charge setting for one store, mapped to the delivery_set table. It holds the
 * store uuid, a store-level charge strategy and a default accounting rule, each kept as a short
 * string code defined by the constants below.
 */
package com.garrovia.b2b2c.shipment.deliveryset.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.springframework.stereotype.Component;

@Entity  
@Table(name="delivery_set")
@Component
public class DeliverySetModel extends BaseModel {
    /**
     * Codes stored in storeChargeType.
     */
    public final static String CHARGETYPE_SINGLE = "1";//全部按单个商品设置
    public final static String CHARGETYPE_STORE = "2";//商家默认

    /**
     * Codes stored in productChargeType: 1 to 3 choose what the charge is measured by, while 4 and
     * 5 are extra store-level rule codes.
     */
    public final static String ACCOUNTINGRULES_BY_PIECE = "1";//按件数
    public final static String ACCOUNTINGRULES_BY_WEIGHT = "2";//按重量
    public final static String ACCOUNTINGRULES_BY_VOLUME = "3";//按体积
    public final static String STORE_ACCOUNTINGRULES_LESSTHEN = "4";//商品少于一斤
    public final static String STORE_ACCOUNTINGRULES_REGULAR = "5";//商品是否按正常商家计费
	
	/**
	 * All fields start as empty strings, so a fresh model returns "" rather than null until a
	 * setter stores something else.
	 */
	private String storeUuid="";    		            	//商户uuid（UUID）
	private String storeChargeType="";                  //商户计费策略(1:全部按单个商品设置,2:商家默认)
	private String productChargeType="";				//商户默认计费规则(1:按件数:2:按重量:3:体积,4:商品均少于一斤,5:商品是否按正常商家计费规则)

	public void setStoreUuid(String obj) {this.storeUuid = obj;}            
	public String getStoreUuid() {return this.storeUuid;}
	
	public void setStoreChargeType(String obj) {this.storeChargeType = obj;}
	public String getStoreChargeType() {return this.storeChargeType;}

	public void setProductChargeType(String obj) {this.productChargeType = obj;}
	public String getProductChargeType() {return this.productChargeType;}
 
	
	public String toString() {
        return super.toString() + " , Model" + this.getClass().getName() + "[storeUuid=" + getStoreUuid()+",storeChargeType=" + getStoreChargeType() +",productChargeType="+getProductChargeType()+",]";                    
    }
}
