/*
 * Page model for the resident application list, carrying the reviewer candidates and departments
 * that the controller fills in before rendering. Both lists start empty, not null.
 */
package com.garrovia.b2b2c.store.sysback.web.storeresidentapply.vo;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo.SysDeptModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

public class StoreResidentApplyWebModel extends BaseWebModel {
    //审核人员列表
    private List<SysManagerModel> managerList=new ArrayList<SysManagerModel>();
    //部门列表
    List<SysDeptModel> deptList=new ArrayList<SysDeptModel>();

    public List<SysManagerModel> getManagerList() {
        return managerList;
    }

    /**
     * Keeps the given list reference itself; passing null replaces the empty default.
     */
    public void setManagerList(List<SysManagerModel> managerList) {
        this.managerList = managerList;
    }

    public List<SysDeptModel> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<SysDeptModel> deptList) {
        this.deptList = deptList;
    }
}
