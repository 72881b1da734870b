/*
 * Hibernate implementation of the activity definition DAO. It inherits the generic operations from
 * BaseH4Impl and runs one HQL query for next activities, using the session supplied by the base
 * class.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ActivityDefineH4Impl extends BaseH4Impl<ActivityDefineModel, ActivityDefineQueryModel> implements ActivityDefineDAO
{

	@Override
	public List<ActivityDefineModel> getNextActivitys(String processUuid, String activityUuid) {
		// Returns the activities of the given process whose uuid is the target of any transfer
		// leaving activityUuid. With no such transfer the list is empty.
		String hql = "select a from ActivityDefineModel a where a.processDefineUuid=:processDefineUuid and  a.uuid in (select t.toActivityUuid from TransferDefineModel t where t.fromActivityUuid=:fromActivityUuid)";
		Query q = this.getH4Session().createQuery(hql);
		q.setString("processDefineUuid", processUuid);
		q.setString("fromActivityUuid", activityUuid);
		return q.list();
	}

}
