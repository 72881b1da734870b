/*
 * Declares the data-access contract for after-sale service main records: generic CRUD comes from
 * BaseDAO, typed on the main model and its query model, plus one lookup that finds the service
 * covering a given order and order detail.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

public interface OrderAfterSaleServiceMainDAO extends BaseDAO<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
	
    /**
     * @Title getAfterSaleServiceByOrderIdAndDetailId
     * @Description 通过订单id和订单详细信息id查询售后服务
     * @param orderId
     * @param detailId
     * @return
     */
   OrderAfterSaleServiceMainModel getAfterSaleServiceByOrderIdAndDetailId(String orderId, String detailId);
}
