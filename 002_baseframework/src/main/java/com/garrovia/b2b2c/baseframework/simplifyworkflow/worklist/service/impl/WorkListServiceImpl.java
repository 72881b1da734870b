/*
 * Transactional service for work-list items that stamps operator and time on every write and
 * drives a status lifecycle. Create stores status "init", getWorkListByUuid moves an "init" item
 * to "doing" when it is fetched, and overWorkList hands the DAO a bulk change to "over". Reads and
 * writes go through BaseServiceImpl, using the DAO injected in setMyDao, and delete marks rows
 * rather than removing them.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.dao.WorkListDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.service.WorkListService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.worklist.vo.WorkListQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 待处理列表信息Service实现
 */
@Service
@Transactional
public class WorkListServiceImpl extends
        BaseServiceImpl<WorkListModel, WorkListQueryModel> implements
        WorkListService {
    // 装载Dao
    private WorkListDAO myDao = null;

    /**
     * The same DAO is kept here for overWorkList, which the base class does not offer, and is also
     * passed to setDao so inherited CRUD uses it.
     */
    @Autowired
    public void setMyDao(WorkListDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    // 装载UuidService生成器服务
    @Autowired
    private UuidService us;

    @Override
    public String create(WorkListModel m) {
        // The uuid is drawn from UuidService under the key "WorkList" before the row is handed to
        // the base create.
        m.setUuid(us.getNextUuid("WorkList", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());


        // Any status the caller set is replaced, so new items start at "init".
        m.setStatus("init");
        String ret = super.create(m);

        return ret;
    }

    @Override
    public void update(WorkListModel m) {
        // Every update writes delFlag "1" and restamps the operator and time, including updates
        // made internally by getWorkListByUuid.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void delete(WorkListModel m) {
        // This is a soft delete: the row stays and is marked with delFlag "2" through
        // super.update, while create and update write "1".
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public List<WorkListModel> getWorkList(String userUuuid, String userType,
                                           String status) {
        WorkListQueryModel qm = new WorkListQueryModel();
        qm.setUserUuid(userUuuid);
        qm.setUserType(userType);
        qm.setStatus(status);
        // Each of the three fields is compared with EQ, so only items matching user, user type and
        // status exactly are returned.
        qm.getMapCondition().put("userUuid", ConditionOpTypeEnum.EQ.getCode());
        qm.getMapCondition().put("userType", ConditionOpTypeEnum.EQ.getCode());
        qm.getMapCondition().put("status", ConditionOpTypeEnum.EQ.getCode());

        return this.getByCondition(qm);
    }

    @Override
    public WorkListModel getWorkListByUuid(String uuid) {
        WorkListModel wm = this.getByUuid(uuid);
        // Reading an item is what moves it from "init" to "doing"; items in any other state are
        // returned unchanged and not written.
        if (wm.getStatus().equals("init")) {
            wm.setStatus("doing");
            this.update(wm);
        }
        return wm;
    }

    @Override
    public void overWorkList(String piUuid, String... activityDefineIds) {
        myDao.overWorkList(piUuid, activityDefineIds);
    }

}
