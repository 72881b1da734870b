/*
 * Declares data access for arbitration records. It combines the generic CRUD inherited from
 * BaseDAO with a single lookup by after-sale service UUID.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateQueryModel;

public interface OrderAfterServiceArbitrateDAO extends
		BaseDAO<OrderAfterServiceArbitrateModel, OrderAfterServiceArbitrateQueryModel> {

	OrderAfterServiceArbitrateModel getOrderAfterServiceArbitrateModelByServiceUuid(
			String serviceUuid);
	
}
