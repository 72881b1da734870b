/*
 * Bond charge service that offers generic CRUD plus two ways to record a charge: one from contract
 * values and one from a model the caller fills in.
 */
package com.garrovia.b2b2c.finance.storebondcharge.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.finance.storebondcharge.vo.StoreBondChargeModel;

public interface StoreBondChargeInteractive extends BaseService<StoreBondChargeModel, StoreBondChargeModel> {

	/** 记录合同的保证金缴纳；payState 0 未支付，1 已支付 */
	public void createBondChargeByContract(String accountUuid, String contractUuid, String contractNo, double amount, String payState);

	/** 记录违约罚金（各字段由调用方设好） */
	public void createBondChargeByBreak(StoreBondChargeModel m);
}
