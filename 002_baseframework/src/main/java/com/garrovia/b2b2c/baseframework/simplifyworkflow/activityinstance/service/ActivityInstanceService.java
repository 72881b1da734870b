/*
 * Service contract for activity instances: base CRUD from BaseService plus one call that closes
 * the activities of a process instance, chosen by activity definition ids.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceQueryModel;

public interface ActivityInstanceService extends BaseService<ActivityInstanceModel, ActivityInstanceQueryModel> {
    public void overActivityInstance(String piUuid, String... activityDefineIds);
}
