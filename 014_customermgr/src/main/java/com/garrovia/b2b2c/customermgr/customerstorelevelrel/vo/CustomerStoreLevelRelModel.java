/*
 * Entity for customer_store_level_rel, which ties a member in a store to one store level.
 * getPosition joins it to levels through levelUuid.
 */
package com.garrovia.b2b2c.customermgr.customerstorelevelrel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 店铺的会员及其在该店铺的等级
 */
@Entity
@Table(name = "customer_store_level_rel")
public class CustomerStoreLevelRelModel extends BaseModel {
	private String storeUuid;
	private String customerUuid;
	/**
	 * Holds a CustomerStoreLevelModel uuid; the position query joins on this field.
	 */
	private String levelUuid;

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getLevelUuid() {
		return levelUuid;
	}

	public void setLevelUuid(String levelUuid) {
		this.levelUuid = levelUuid;
	}
}
