/*
 * DAO for refund records; it adds nothing to the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.finance.orderreturnmoneymain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.vo.OrderReturnMoneyMainModel;

public interface OrderReturnMoneyMainDAO extends BaseDAO<OrderReturnMoneyMainModel, OrderReturnMoneyMainModel> {
}
