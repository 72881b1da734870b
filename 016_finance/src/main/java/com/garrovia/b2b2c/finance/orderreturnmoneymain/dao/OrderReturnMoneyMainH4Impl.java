/*
 * Hibernate-backed refund record DAO; all of its behaviour is inherited from BaseH4Impl, typed to
 * OrderReturnMoneyMainModel.
 */
package com.garrovia.b2b2c.finance.orderreturnmoneymain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.vo.OrderReturnMoneyMainModel;

import org.springframework.stereotype.Repository;

@Repository
public class OrderReturnMoneyMainH4Impl extends BaseH4Impl<OrderReturnMoneyMainModel, OrderReturnMoneyMainModel> implements OrderReturnMoneyMainDAO {
}
