/*
 * Service contract for store periods: the base CRUD operations plus one that changes the period of
 * a store and privilege pair by a given number of months.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodQueryModel;

public interface PromotionStorePeriodService extends BaseService<PromotionStorePeriodModel, PromotionStorePeriodQueryModel> {
	/**
	 * 修改持续时间
	 * @param storeUuid
	 * @param privilegeUuid
	 * @param month
	 */
	public void updateOverTime(String storeUuid,String privilegeUuid,int month);
}
