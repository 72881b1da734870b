package com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListQueryModel;

/**
 * 待处理列表信息DAO接口定义
 */
public interface WorkListDAO extends BaseDAO<WorkListModel, WorkListQueryModel> {

    /**
     * 结束掉某些活动对应的代办项目
     *
     * @param piUuid
     * @param activityDefineIds
     */
    void overWorkList(String piUuid, String... activityDefineIds);

}
