/*
 * Service charge service that offers generic CRUD plus one method that records a contract's fee
 * together with its payment state.
 */
package com.garrovia.b2b2c.finance.storeservicecharge.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.finance.storeservicecharge.vo.StoreServiceChargeModel;

public interface StoreServiceChargeInteractive extends BaseService<StoreServiceChargeModel, StoreServiceChargeModel> {

	/** 记录合同的服务费；payState 0 未支付，1 已支付 */
	public void createServiceChargeByContract(String accountUuid, String contractUuid, String contractNo, double amount, String payState);
}
