/*
 * Adds search-only fields for listing after-sale applications on top of the entity model, each
 * defaulting to an empty string; as a subclass it inherits all the derived getters, including the
 * evidence URLs that need FileService.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

/**
 * 订单售后服务申请
 *
 */
public class OrderAfterSaleServiceMainQueryModel extends OrderAfterSaleServiceMainModel {

    private String applyTime2 = "";

    public String getApplyTime2() {
        return applyTime2;
    }

    public void setApplyTime2(String applyTime2) {
        this.applyTime2 = applyTime2;
    }

    @Override
    public String toString() {
        // Puts this class name first, then the parent text, which repeats the runtime class name
        // because getClass() returns the subclass there too.
        return  "Model"+this.getClass().getName()+","+super.toString() + " ,[]";
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    private String searchName = "";
    private String productName = "";
    private String nowChooseTab = "";

    private String queryApplyType = "";


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNowChooseTab() {
        return nowChooseTab;
    }

    public void setNowChooseTab(String nowChooseTab) {
        this.nowChooseTab = nowChooseTab;
    }

    public String getQueryApplyType() {
        return queryApplyType;
    }

    public void setQueryApplyType(String queryApplyType) {
        this.queryApplyType = queryApplyType;
    }
}
