/*
 * Declares the data access contract for return notes: the generic base operations plus a lookup of
 * the return note that belongs to a given after-sale service order.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteQueryModel;

public interface OrderAfterServiceReturnnoteDAO extends BaseDAO<OrderAfterServiceReturnnoteModel, OrderAfterServiceReturnnoteQueryModel> {

    /**
     * 通过售后服务单id获取退货单
     *
     * @param serviceId
     * @return
     */
    public OrderAfterServiceReturnnoteModel getOrderAfterServiceReturnnoteModelByServiceId(String serviceId);
}
