/*
 * Carries the drop-down data for the contract pages: the contract states as name/value pairs and
 * the manager list. Both lists start empty, so a view can iterate them even before the controller
 * sets them.
 */
package com.garrovia.b2b2c.store.sysback.web.storecontract.vo;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * (StoreContract相关的后台维护页面扩展Model)</p>
 */
public class StoreContractWebModel extends BaseWebModel {

    /**
     * 合同状态列表
     */
    private List<DataTablesPageParam> contactStateList = new ArrayList<DataTablesPageParam>();

    /**
     * Filled by the controller with every manager returned by the manager service.
     */
    private List<SysManagerModel> managerList = new ArrayList<SysManagerModel>();


    public List<SysManagerModel> getManagerList() {
        return managerList;
    }

    public void setManagerList(List<SysManagerModel> managerList) {
        this.managerList = managerList;
    }

    public List<DataTablesPageParam> getContactStateList() {
        return contactStateList;
    }

    /**
     * Replaces the list reference with the caller's list instead of adding to the initial empty
     * one.
     */
    public void setContactStateList(List<DataTablesPageParam> contactStateList) {
        this.contactStateList = contactStateList;
    }
}
