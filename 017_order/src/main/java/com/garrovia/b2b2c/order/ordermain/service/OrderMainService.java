/*
 * Order service contract that adds nothing to base CRUD over OrderMainModel, with
 * OrderMainQueryModel as the query type.
 */
package com.garrovia.b2b2c.order.ordermain.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;

public interface OrderMainService extends BaseService<OrderMainModel, OrderMainQueryModel> {
}
