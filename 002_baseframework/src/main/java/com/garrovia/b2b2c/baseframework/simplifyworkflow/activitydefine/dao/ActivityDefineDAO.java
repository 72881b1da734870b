/*
 * Data access contract for activity definitions. It adds to the generic BaseDAO operations a
 * lookup of the activities that directly follow a given activity.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineQueryModel;

import java.util.List;

public interface ActivityDefineDAO extends BaseDAO<ActivityDefineModel, ActivityDefineQueryModel>
{
	public List<ActivityDefineModel> getNextActivitys(String processUuid, String activityUuid);
}
