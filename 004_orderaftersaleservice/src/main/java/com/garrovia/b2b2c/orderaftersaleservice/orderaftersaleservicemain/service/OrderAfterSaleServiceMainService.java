package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

/**
 * Platform-side after-sale operations. agreeCustomerApply rules for the customer and
 * agreeStoreApply for the store. The lookup returns the first service matched by order and detail,
 * or null.
 */
public interface OrderAfterSaleServiceMainService extends BaseService<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
   /**
	  * @Title agreeCustomerApply
	  * @Description 平台同意了客户的申请
	  * @param mainModel
	  * @param oper
	  * @param operReason
	  */
	 void agreeCustomerApply(OrderAfterSaleServiceMainModel mainModel, String oper, String operReason);
	 
	 /**
	  * 平台不同意消费者意愿
	  * @title agreeStoreApply
	  * @param mainModel
	  * @param oper
	  * @param operReasion
	  */
	 void agreeStoreApply(OrderAfterSaleServiceMainModel mainModel, String oper, String operReasion);
	 
	 /**
	  * 通过订单id和订单详细信息id查询售后服务
	  * @param orderId
	  * @param detailId
	  * @return 
	  */
	 OrderAfterSaleServiceMainModel getAfterSaleServiceByOrderIdAndDetailId(String orderId, String detailId);
}
