package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogQueryModel;

import java.util.List;

/**
 * Service for the log of an after-sale service order, with each entry recording one operation.
 */
public interface OrderAfterServiceLogService extends BaseService<OrderAfterServiceLogModel, OrderAfterServiceLogQueryModel> {

    /**
     * Returns the log entries that belong to one after-sale service order, found by that order's
     * uuid.
     */
    public List<OrderAfterServiceLogModel> getOrderAfterServiceLogModelListByServicUuid(String afterSaleServiceUuid);

    /**
     * 创建售后服务日志
     *
     * @param afterSaleServiceUuid 售后服务的uuid
     * @param personUuid    操作人的uuid
     * @param operType      操作人的类型
     * @param state         该次操作后 ， 售后服务单的状态
     * @param description   说明内容
     * @param evidence1     凭证图片1
     * @param evidence2     凭证图片2
     * @param evidence3     凭证图片3
     * @return              主键
     */
    public String createOrderAfterServiceLog(String afterSaleServiceUuid, String personUuid, String operType, String state, String description, String evidence1, String evidence2, String evidence3);
}
