/*
 * Contract exposing store member levels to other modules: one member's position, and a store's
 * level list ordered from lowest to highest.
 */
package com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel;

import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;

import java.util.List;

public interface CustomerStoreLevelInteractive {

	/**
	 * 会员在店铺中的等级位置（越大越高），店铺未给其等级时为 0
	 */
	int getPosition(String storeUuid, String customerUuid);

	/**
	 * 店铺的有效会员等级，按等级由低到高
	 */
	List<CustomerStoreLevelModel> getStoreLevelModelList(String storeUuid);
}
