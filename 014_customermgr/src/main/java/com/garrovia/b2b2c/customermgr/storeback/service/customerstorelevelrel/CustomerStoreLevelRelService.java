/*
 * Declares a single count query keyed by a store uuid.
 */
package com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevelrel;

public interface CustomerStoreLevelRelService {

	/**
	 * 店铺的会员人数
	 */
	int getStoreCustomerCountByStoreUuid(String storeUuid);
}
