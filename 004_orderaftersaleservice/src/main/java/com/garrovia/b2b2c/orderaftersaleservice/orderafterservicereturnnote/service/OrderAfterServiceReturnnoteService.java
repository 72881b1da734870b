/*
 * Declares the service contract for return notes, adding a save that also records evidence images
 * and follow-up steps, and a lookup by after-sale service id.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteQueryModel;

public interface OrderAfterServiceReturnnoteService extends BaseService<OrderAfterServiceReturnnoteModel, OrderAfterServiceReturnnoteQueryModel> {
    /**
     * In the shown implementation, at most the first three image names become the note's evidence,
     * in order, and the array may be null.
     */
    public OrderAfterServiceReturnnoteModel saveReturnNote(OrderAfterServiceReturnnoteModel returnNote, String[] imageName);

    /**
     * 通过售后服务单id获取退货单
     *
     * @param serviceId
     * @return
     */
    public OrderAfterServiceReturnnoteModel getOrderAfterServiceReturnnoteModelByServiceId(String serviceId);
}
