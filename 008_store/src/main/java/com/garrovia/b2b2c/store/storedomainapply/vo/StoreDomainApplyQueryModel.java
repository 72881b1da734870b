/*
 * Search criteria for domain applications. It inherits every entity field for use as a filter and
 * adds an end bound for the apply time range, a merchant company name and a combined store name or
 * uuid term.
 */
package com.garrovia.b2b2c.store.storedomainapply.vo;

public class StoreDomainApplyQueryModel extends StoreDomainApplyModel {


    private String applyTime2;
    private String companyName;

    public String getStoreNameOrUuid() {
        return storeNameOrUuid;
    }

    public void setStoreNameOrUuid(String storeNameOrUuid) {
        this.storeNameOrUuid = storeNameOrUuid;
    }

    private String storeNameOrUuid;

    /**
     * 商户公司名(查询条件)
     *
     * @return
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * 商户公司名(查询条件)
     *
     * @param companyName
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 申请时间结束(查询条件)
     *
     * @param applyTime2
     */
    public void setApplyTime2(String applyTime2) {
        this.applyTime2 = applyTime2;
    }

    /**
     * 申请时间结束(查询条件)
     *
     * @return
     */
    public String getApplyTime2() {
        return this.applyTime2;
    }


    /**
     * Prints the class name first, then the parent's text, then only applyTime2; companyName and
     * storeNameOrUuid do not appear.
     */
    public String toString() {
        StringBuilder build = new StringBuilder("Model").append(this.getClass().getName())
                .append(",")
                .append(super.toString())
                .append(" ,[applyTime2=").append(getApplyTime2())
                .append(",]");

        return build.toString();
    }


}
