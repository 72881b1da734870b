package com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListQueryModel;

import java.util.List;

/**
 * 待处理列表信息Service接口定义
 */
public interface WorkListService extends BaseService<WorkListModel, WorkListQueryModel> {

    /**
     * 根据用户和状态获取待办列表
     *
     * @param userUuid
     * @param userType
     * @param status
     * @return
     */
    List<WorkListModel> getWorkList(String userUuid, String userType,
                                    String status);

    /**
     * 根据uuid获取待办对象
     *
     * @param uuid
     * @return
     */
    WorkListModel getWorkListByUuid(String uuid);

    /**
     * 根据流程实例uuid和活动定义id结束掉待办项
     *
     * @param piUuid
     * @param activityDefineIds
     */
    void overWorkList(String piUuid, String... activityDefineIds);

}
