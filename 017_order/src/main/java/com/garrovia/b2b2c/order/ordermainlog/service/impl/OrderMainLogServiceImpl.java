/*
 * Empty Spring bean, registered so the OrderMainLogService interface can be injected.
 */
package com.garrovia.b2b2c.order.ordermainlog.service.impl;

import com.garrovia.b2b2c.order.ordermainlog.service.OrderMainLogService;

import org.springframework.stereotype.Service;

@Service
public class OrderMainLogServiceImpl implements OrderMainLogService {
}
