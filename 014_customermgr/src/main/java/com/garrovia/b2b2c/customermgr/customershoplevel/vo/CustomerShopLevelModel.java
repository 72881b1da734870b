/*
 * Entity for customer_shop_level that maps a level's name.
 */
package com.garrovia.b2b2c.customermgr.customershoplevel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台会员等级
 */
@Entity
@Table(name = "customer_shop_level")
public class CustomerShopLevelModel extends BaseModel {
	private String levelName;

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
}
