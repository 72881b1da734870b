/*
 * Carries the two option lists that GiftCardsController builds for the gift card list page, one
 * for GiftcardStates and one for GiftcardsActiveStates, each as DataTablesPageParam name/value
 * pairs.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcards.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class : GiftCardsWebModel
 * Description: 礼品卡表的VO类
 */
public class GiftCardsWebModel extends BaseWebModel {
    /**
     * Both lists start empty, so the getters return a list rather than null unless a setter was
     * given null.
     */
    List<DataTablesPageParam> stateList = new ArrayList<DataTablesPageParam>();
    List<DataTablesPageParam> activeStateList = new ArrayList<DataTablesPageParam>();

    public List<DataTablesPageParam> getStateList() {
        return stateList;
    }

    public void setStateList(List<DataTablesPageParam> stateList) {
        this.stateList = stateList;
    }

    public List<DataTablesPageParam> getActiveStateList() {
        return activeStateList;
    }

    public void setActiveStateList(List<DataTablesPageParam> activeStateList) {
        this.activeStateList = activeStateList;
    }
}
