/*
 * Refund record service that offers generic CRUD from BaseService plus one factory method, which
 * builds and stores a record from flat arguments.
 */
package com.garrovia.b2b2c.finance.orderreturnmoneymain.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.vo.OrderReturnMoneyMainModel;

public interface OrderReturnMoneyMainService extends BaseService<OrderReturnMoneyMainModel, OrderReturnMoneyMainModel> {

	/** 保存一张退款单（只记录，不动账） */
	public void createOrderReturnMoneyMainModel(String orderMainUuid, String afterSaleUuid, String personId, String personType,
			double backMoney, String reason, String state, String returnType, String description);
}
