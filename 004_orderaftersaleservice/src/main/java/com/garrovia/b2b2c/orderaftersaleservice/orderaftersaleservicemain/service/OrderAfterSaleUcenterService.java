package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;

import java.util.List;

/**
 * Customer-side after-sale operations. Count and list take the same query model, so a page and its
 * total agree only when both are called with the same qm. Save and update take the order, the
 * order detail and the after-sale record together, plus a file array and an int type.
 */
public interface OrderAfterSaleUcenterService extends BaseService<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {

    /**
     * 获得售后服务数目
     * @title getAfterServiceCount
     * @param qm
     * @return
     */
    int getAfterServiceCount(OrderAfterSaleServiceMainQueryModel qm);

    /**
     * 获得售后服务列表
     * @title getAfterServiceListByCondition
     * @param qm
     * @param pageNo
     * @param pageSize
     * @return
     */
    List<OrderAfterSaleServiceMainModel> getAfterServiceListByCondition(OrderAfterSaleServiceMainQueryModel qm, int pageNo, int pageSize);

    /**
     * 取消售后
     *
     * @param lm
     * @param oper
     * @param orderUuid
     */
    void cancelAfterService(OrderAfterSaleServiceMainModel lm, String oper, String orderUuid);

    /**
     * 保存售后服务
     *
     * @param om
     * @param orderDetailModel
     * @param serviceMainModel
     * @param fileArr
     * @param type
     * @title saveAfterService
     */
    void saveAfterService(OrderMainModel om, OrderDetailModel orderDetailModel, OrderAfterSaleServiceMainModel serviceMainModel, String[] fileArr, int type);

    /**
     * 更新售后服务
     *
     * @param om
     * @param orderDetailModel
     * @param serviceMainModel
     * @param fileArr
     * @param type
     * @title updateAfterService
     */
    void updateAfterService(OrderMainModel om, OrderDetailModel orderDetailModel, OrderAfterSaleServiceMainModel serviceMainModel, String[] fileArr, int type);
}
