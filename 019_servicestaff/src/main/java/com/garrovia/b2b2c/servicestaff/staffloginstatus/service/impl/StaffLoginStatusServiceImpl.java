/*
 * Registers a Spring bean for StaffLoginStatusService, an interface that declares no methods, so
 * it has no behaviour of its own.
 */
package com.garrovia.b2b2c.servicestaff.staffloginstatus.service.impl;

import com.garrovia.b2b2c.servicestaff.staffloginstatus.service.StaffLoginStatusService;

import org.springframework.stereotype.Service;

@Service
public class StaffLoginStatusServiceImpl implements StaffLoginStatusService {
}
