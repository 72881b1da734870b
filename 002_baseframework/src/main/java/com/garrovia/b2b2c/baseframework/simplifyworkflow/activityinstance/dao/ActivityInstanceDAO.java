/*
 * Data-access contract for activity instances: the inherited base CRUD operations plus one bulk
 * call that closes a process instance's activities, chosen by activity definition ids.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceQueryModel;

public interface ActivityInstanceDAO extends BaseDAO<ActivityInstanceModel, ActivityInstanceQueryModel> {
    public void overAIS(String piUuid, String... activityDefineIds);
}
