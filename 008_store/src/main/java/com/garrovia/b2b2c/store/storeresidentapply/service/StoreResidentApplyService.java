/*
 * Service contract for resident applications. Besides the generic CRUD methods, it adds one
 * operation that assigns a follower by uuid and one that changes an application's review status.
 */
package com.garrovia.b2b2c.store.storeresidentapply.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

/**
 * 驻场申请Service接口
 * 
 */
public interface StoreResidentApplyService
		extends
		BaseService<StoreResidentApplyModel, StoreResidentApplyQueryModel> {

	// Functions ========================================================

	/**
	 * 设置驻场申请的跟进人
	 * 
	 * @param applyUuid
	 *            驻场的申请uuid
	 * @param managerUuid
	 *            驻场的跟进人uuid
	 */
	public void setManager(String applyUuid, String managerUuid);

	/**
	 * Applies the state and reason carried by m to the stored application that has m's uuid.
	 */
	public void setState(StoreResidentApplyModel m);

}
