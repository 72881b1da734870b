/*
 * Data access for orders, with OrderMainQueryModel as query type and one extra aggregate: a
 * store's paid amount since a given time.
 */
package com.garrovia.b2b2c.order.ordermain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;

public interface OrderMainDAO extends BaseDAO<OrderMainModel, OrderMainQueryModel> {

	/** 商家自 since 起支付成功的订单金额之和（商品总额 + 附加费 - 优惠） */
	public double getStorePayAmountSince(String storeUuid, String since);
}
