/*
 * Data-access contract for after-sale main records used on the store side; it declares nothing
 * beyond the generic CRUD and query methods of BaseDAO.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

public interface OrderAfterSaleStoreDAO extends BaseDAO<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
	
}
