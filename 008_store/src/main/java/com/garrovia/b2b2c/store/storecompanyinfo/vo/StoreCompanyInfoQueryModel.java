/*
 * Query-condition type that inherits every company-info field and getter and only changes toString
 * to wrap the parent's text.
 */
package com.garrovia.b2b2c.store.storecompanyinfo.vo;

/**
 * 商家信息: 查询条件对象
 */
public class StoreCompanyInfoQueryModel extends StoreCompanyInfoModel {
    /**
     * 重写toString方法
     *
     * @return String
     */
    @Override
    public String toString() {
        return "Model"+this.getClass().getName()+","
                +super.toString()+" ,[]";
    }
}
