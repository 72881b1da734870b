/*
 * Carries the break-type and punish-type option lists that the breach-of-contract list page reads,
 * on top of the shared web model fields.
 */
package com.garrovia.b2b2c.store.storeback.web.storebreakcontract.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

public class StoreBreakContractWebModel extends BaseWebModel {
    /**
     * Both lists start empty, so the getters return an empty list rather than null unless a setter
     * later stores null.
     */
    private List<DataTablesPageParam> breakList = new ArrayList<>();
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
