/*
 * Hibernate implementation of the activity-instance DAO, using the session it inherits from
 * BaseH4Impl. Its one added method runs a single bulk HQL update. That update sets status to
 * STATUS_RUNOVER on every row of one process instance whose activity definition uuid belongs to
 * any of the given definition ids.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ActivityInstanceH4Impl extends BaseH4Impl<ActivityInstanceModel, ActivityInstanceQueryModel> implements ActivityInstanceDAO {
    public void overAIS(String piUuid, String... activityDefineIds) {
        // Instances store only the definition uuid, so the subquery turns the caller's definition
        // ids into uuids through ActivityDefineModel.
        String hql = "update ActivityInstanceModel o set o.status=:status where o.piUuid=:piUuid and o.activityDefineUuid in ( select adm.uuid from ActivityDefineModel adm  where adm.id in (:activityDefineIds) )";
        Query q = getH4Session().createQuery(hql);
        q.setString("piUuid", piUuid);
        q.setParameterList("activityDefineIds", activityDefineIds);
        q.setString("status", ActivityInstanceModel.STATUS_RUNOVER);
        // executeUpdate writes straight to the database, so ActivityInstanceModel objects already
        // loaded in this session keep their old status.
        q.executeUpdate();
    }
}
