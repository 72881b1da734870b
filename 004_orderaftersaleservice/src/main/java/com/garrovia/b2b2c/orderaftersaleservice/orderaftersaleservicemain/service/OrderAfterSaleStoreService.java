/*
 * Service contract for the store's handling of after-sale requests, extending the generic
 * BaseService. It declares four operations: replying to an application identified by its uuid with
 * reply content, a target state and a string array; marking returned goods as received by an
 * operator; and counting a store's services in a given state.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

public interface OrderAfterSaleStoreService extends BaseService<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
    /**
     * 商家处理售后申请
     *
     * @param orderAfterSaleServiceUuid
     * @param sellerReplyContent
     * @param state
     * @param expreessArr
     */
    void handleApply(String orderAfterSaleServiceUuid, String sellerReplyContent, String state, String[] expreessArr);

    /**
     * 商家收货完毕
     *
     * @param mainModel
     * @param oper
     */
    void receiveGoods(OrderAfterSaleServiceMainModel mainModel, String oper);

    /**
     * 店铺处于某一状态的售后服务单数量
     *
     * @param storeUuid
     * @param state
     */
    int getStoreOrderAfterSaleByState(String storeUuid, String state);

}
