/*
 * Holds two lists of paging parameters for a store back-office page, one for breach records and
 * one for penalty details. Both start as empty lists, so a read before any setter runs returns an
 * empty list. Each setter replaces the whole list.
 */
package com.garrovia.b2b2c.store.sysback.web.storebreakcontract.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

public class StoreBreakContractWebModel extends BaseWebModel {

    /**
     * 违约信息
     */
    private List<DataTablesPageParam> breakList = new ArrayList<>();

    /**
     * 惩罚详情
     */
    private List<DataTablesPageParam> punishList = new ArrayList<>();


    public List<DataTablesPageParam> getBreakList() {
        return breakList;
    }

    public void setBreakList(List<DataTablesPageParam> breakList) {
        this.breakList = breakList;
    }

    public List<DataTablesPageParam> getPunishList() {
        return punishList;
    }

    public void setPunishList(List<DataTablesPageParam> punishList) {
        this.punishList = punishList;
    }

}
