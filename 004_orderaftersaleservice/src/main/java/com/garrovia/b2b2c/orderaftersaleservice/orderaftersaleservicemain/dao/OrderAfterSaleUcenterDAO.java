/*
 * Data-access contract for the customer side of after-sale records. Beyond BaseDAO's CRUD, it
 * declares a count of the records matching a query model and a paged listing for the same
 * conditions, chosen by pageNo and pageSize, which returns strings rather than model objects.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

import java.util.List;

public interface OrderAfterSaleUcenterDAO extends BaseDAO<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
	
	 /**
	  * 通过查询条件获得售后服务数量
	  * @param qm
	  * @return
	  */
	 int getAfterServiceCount(OrderAfterSaleServiceMainQueryModel qm);
	 
	 /**
	  * 通过查询条件获得售后服务列表
	  * @param qm
	  * @param pageNo
	  * @param pageSize
	  * @return
	  */
	 List<String> getAfterServiceListByCondition(OrderAfterSaleServiceMainQueryModel qm,int pageNo, int pageSize);
}
