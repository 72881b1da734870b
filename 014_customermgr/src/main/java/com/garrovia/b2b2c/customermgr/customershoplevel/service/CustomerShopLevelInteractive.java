/*
 * Contract exposing the platform's member levels to other modules.
 */
package com.garrovia.b2b2c.customermgr.customershoplevel.service;

import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;

import java.util.List;

public interface CustomerShopLevelInteractive {

	/**
	 * 平台的全部有效会员等级
	 */
	List<CustomerShopLevelModel> getShopLevelModelList();
}
