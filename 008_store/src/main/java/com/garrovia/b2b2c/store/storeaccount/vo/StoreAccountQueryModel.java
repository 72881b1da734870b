/*
 * Extends the account model with a second creation time, a second freeze time and one search
 * string for a store number or name; these three start as null, unlike the inherited "" defaults.
 */
package com.garrovia.b2b2c.store.storeaccount.vo;

public class StoreAccountQueryModel extends StoreAccountModel{

    private String createTime2;
    private String freezeTime2;
    private String storeNoOrStoreName;

    public String getStoreNoOrStoreName() {
        return storeNoOrStoreName;
    }

    public void setStoreNoOrStoreName(String storeNoOrStoreName) {
        this.storeNoOrStoreName = storeNoOrStoreName;
    }

    public String getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(String createTime2) {
        this.createTime2 = createTime2;
    }

    public String getFreezeTime2() {
        return freezeTime2;
    }

    public void setFreezeTime2(String freezeTime2) {
        this.freezeTime2 = freezeTime2;
    }


    @Override
    public String toString() {
        // Shows only createTime2 of the added fields, e.g. ending ",[createTime2=null,]" when it
        // is unset.
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[" +
                "createTime2=" + this.getCreateTime2() + "," +
                "]";
    }
}
