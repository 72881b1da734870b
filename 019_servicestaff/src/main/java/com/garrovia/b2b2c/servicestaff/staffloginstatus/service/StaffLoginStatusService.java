package com.garrovia.b2b2c.servicestaff.staffloginstatus.service;

/**
 * 服务人员登录状态
 */
public interface StaffLoginStatusService {
}
