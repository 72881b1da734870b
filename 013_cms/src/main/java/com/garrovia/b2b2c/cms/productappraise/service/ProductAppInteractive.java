/*
 * Contract exposing a store's appraisal count to other modules.
 */
package com.garrovia.b2b2c.cms.productappraise.service;

public interface ProductAppInteractive {

	/**
	 * 店铺收到的有效评价数
	 */
	int getStoreOrderAppNum(String storeUuid);
}
