/*
 * Declares the data-access contract for after-sale service detail rows: base CRUD plus one lookup
 * by the owning after-sale service.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailQueryModel;

import java.util.List;

public interface OrderAfterServiceDetailDAO extends BaseDAO<OrderAfterServiceDetailModel,OrderAfterServiceDetailQueryModel>{

	/**
	 * Takes the after-sale service's uuid, not the uuid of a detail row.
	 */
	public List<OrderAfterServiceDetailModel> getOrderAfterServiceDetailModelListByUuid(
			String afterServiceUuid);

  
}
