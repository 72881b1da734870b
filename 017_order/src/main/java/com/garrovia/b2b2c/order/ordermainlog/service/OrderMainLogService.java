package com.garrovia.b2b2c.order.ordermainlog.service;

/**
 * 订单日志服务（其他模块只注入，不调用任何方法）
 */
public interface OrderMainLogService {
}
