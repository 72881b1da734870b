/*
 * Service contract for after-sale service details. It offers base CRUD, a lookup by after-sale
 * service, and two helpers that build a detail row from an after-sale service and an order detail
 * line.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailQueryModel;

import java.util.List;

public interface OrderAfterServiceDetailService extends BaseService<OrderAfterServiceDetailModel,OrderAfterServiceDetailQueryModel> {
	public List<OrderAfterServiceDetailModel> getOrderAfterServiceDetailModelListByUuid(String afterServiceUuid);
	/**
	 * backNum becomes the detail's after-service quantity, and the order line supplies the product
	 * uuid, product name and its own uuid.
	 */
	public void createServiceDetail(OrderAfterSaleServiceMainModel afterSaleModel,OrderDetailModel odd,int backNum);
	public void updateServiceDetail(OrderAfterSaleServiceMainModel afterSaleModel,OrderDetailModel odd,int backNum);
}
