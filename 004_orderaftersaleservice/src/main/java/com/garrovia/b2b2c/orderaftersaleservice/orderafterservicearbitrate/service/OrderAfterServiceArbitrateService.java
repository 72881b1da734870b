/*
 * Defines the arbitration service contract: inherited CRUD, a customer-side arbitration
 * application, and a lookup of the arbitration record for an after-sale service.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateQueryModel;

/**
 * Callers of the application method pass the after-sale service UUID inside the model and the
 * order detail UUID as a separate argument; at most the first three image names are used.
 */
public interface OrderAfterServiceArbitrateService extends
		BaseService<OrderAfterServiceArbitrateModel, OrderAfterServiceArbitrateQueryModel> {

	/**
	 * 申请仲裁（用户）
	 * @param model OrderAfterServiceArbitrateModel 提交的仲裁数据
	 * @param imageName String[] 证据图片地址
	 * @param orderDetailUuid String 订单详情Uuid
	 */
	void applyArbitrateByUser(OrderAfterServiceArbitrateModel model,
			String[] imageName, String orderDetailUuid);

	/**
	 * 根据售后服务UUID获取仲裁要求处理的数据
	 * @param serviceUuid
	 * @return OrderAfterServiceArbitrateModel
	 */
	OrderAfterServiceArbitrateModel getOrderAfterServiceArbitrateModelByServiceUuid(
			String serviceUuid);
	
}
