/*
 * Read and state-update operations on orders, offered to other modules, returning order, address
 * and detail models plus store dashboard counts. The list and count methods take the same query
 * model, so the same filters give a matching page and total.
 */
package com.garrovia.b2b2c.order.interactive.service;

import com.garrovia.b2b2c.order.interactive.vo.OrderInteractiveModel;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;

import java.util.List;

/**
 * 订单模块提供给其他模块的接口
 */
public interface OrderInteractiveService {

	/** 按 qm 的条件与排序分页查询有效订单 */
	public List<OrderInteractiveModel> getOrderListByCondition(OrderMainQueryModel qm, int start, int pageShow);

	/** 与 getOrderListByCondition 相同条件的订单数 */
	public int getOrderCount(OrderMainQueryModel qm);

	/** 订单，不存在时为 null */
	public OrderMainModel getByUuid(String orderUuid);

	/**
	 * Address record of one order, looked up by the order uuid.
	 */
	public OrderMainAddressModel getOrderMainAddressModelByUuid(String orderUuid);

	/**
	 * All detail lines of one order.
	 */
	public List<OrderDetailModel> getOrderDetailListByOrderUuid(String orderUuid);

	/**
	 * One detail line, looked up by its own uuid.
	 */
	public OrderDetailModel getOrderDetailModelByDetailUuid(String detailUuid);

	/** 保存订单的新状态与操作人；订单不存在时不做任何事 */
	public void updateOrderState(String orderUuid, String state, String operUuid, String note);

	/** 商家今天的新订单数 */
	public int getStoreIndexNewOrderNum(String storeUuid);

	/** 商家最近 days 天支付成功的金额 */
	public double getStorePaySuccessAmount(String storeUuid, int days);

	/** 商家某状态的订单数 */
	public int getStoreOrderNumByState(String storeUuid, String state);
}
