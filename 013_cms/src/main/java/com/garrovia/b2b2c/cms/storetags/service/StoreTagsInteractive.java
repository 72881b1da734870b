/*
 * Contract for reading a store's tags: all of its live tags, or only those assigned to one member.
 */
package com.garrovia.b2b2c.cms.storetags.service;

import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;

import java.util.List;

public interface StoreTagsInteractive {

	/**
	 * 店铺给该会员打的标签
	 */
	List<StoreTagsModel> getByStoreUuidAndCustomerUuid(String storeUuid, String customerUuid);

	/**
	 * 店铺的全部有效标签
	 */
	List<StoreTagsModel> getStoreTagsModelsByStoreUuid(String storeUuid);
}
