/*
 * Holds the view data that SubStoreController builds for the sub-store add and list pages: a list
 * of name/value options, one per sub-store type.
 */
package com.garrovia.b2b2c.store.sysback.web.substore.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

public class SubStoreWebModel extends BaseWebModel {


    /**
     * Starts as an empty list, so a page whose model was never filled sees no options rather than
     * null. The setter replaces the list rather than copying it.
     */
    private List<DataTablesPageParam> storeTyleList = new ArrayList<DataTablesPageParam>();

    public List<DataTablesPageParam> getStoreTyleList() {
        return storeTyleList;
    }

    public void setStoreTyleList(List<DataTablesPageParam> storeTyleList) {
        this.storeTyleList = storeTyleList;
    }
}
