/*
 * Data-access contract for after-sale service log rows: base CRUD plus a lookup of the log entries
 * that belong to one after-sale service.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogQueryModel;

import java.util.List;

public interface OrderAfterServiceLogDAO extends BaseDAO<OrderAfterServiceLogModel,OrderAfterServiceLogQueryModel>{

	/**
	 * Expects the after-sale service's uuid.
	 */
	public List<OrderAfterServiceLogModel> getOrderAfterServiceLogModelListByServicUuid(
			String afterServiceUuid);

  
}
