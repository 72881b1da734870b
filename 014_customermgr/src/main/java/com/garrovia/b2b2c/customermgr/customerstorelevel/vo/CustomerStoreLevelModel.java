/*
 * Entity for customer_store_level: a store-defined member level with a name and an integer rank.
 */
package com.garrovia.b2b2c.customermgr.customerstorelevel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 店铺自己的会员等级；position 越大等级越高
 */
@Entity
@Table(name = "customer_store_level")
public class CustomerStoreLevelModel extends BaseModel {
	private String storeUuid;
	private String levelName;
	/**
	 * Being an int, an unset position defaults to 0.
	 */
	private int position;

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
