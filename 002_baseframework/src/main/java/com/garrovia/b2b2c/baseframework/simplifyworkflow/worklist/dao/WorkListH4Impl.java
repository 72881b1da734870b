/*
 * Hibernate DAO for work-list rows: inherited CRUD comes from BaseH4Impl, and overWorkList adds
 * one bulk HQL update that closes the items belonging to the given activities of a process
 * instance.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 待处理列表信息Hibernate实现
 */
@Repository
public class WorkListH4Impl extends
        BaseH4Impl<WorkListModel, WorkListQueryModel> implements
        WorkListDAO {

    /**
     * 结束掉某些活动对应的待办项目
     *
     * @param piUuid
     * @param activityDefineIds
     */
    @Override
    public void overWorkList(String piUuid, String... activityDefineIds) {
        // Matches by the activity define's id, not its uuid, and sets status "over". For piUuid P1
        // and ids a,b, every work item whose activity instance belongs to P1 with define id a or b
        // is closed in one statement, bypassing any entities already loaded in the session.
        String hql = "update WorkListModel o set o.status=:status where o.aiUuid in  ( select o2.uuid from ActivityInstanceModel o2,ActivityDefineModel adm  where o2.piUuid=:piUuid and o2.activityDefineUuid=adm.uuid and adm.id in (:activityDefineIds) )";
        Query q = this.getH4Session().createQuery(hql);
        q.setString("piUuid", piUuid);
        q.setParameterList("activityDefineIds", activityDefineIds);
        q.setString("status", "over");
        q.executeUpdate();
    }
}
