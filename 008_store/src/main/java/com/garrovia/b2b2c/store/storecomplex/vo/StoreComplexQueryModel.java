/*
 * Query model for store searches. It extends the store composite model with filters for the
 * admin's mobile and email, the company name, the frozen state and the audit status. Unlike the
 * form beans, these fields start as null, so an untouched filter stays null rather than blank.
 */
package com.garrovia.b2b2c.store.storecomplex.vo;

/**
 * 商家综合查询条件：管理员的手机、邮箱，企业名称，冻结与审核状态
 */
public class StoreComplexQueryModel extends StoreComplexModel {

    private String mobile;
    private String email;
    private String companyName;
    private String frozenSate;
    private String auditStatus;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFrozenSate() {
        return frozenSate;
    }

    public void setFrozenSate(String frozenSate) {
        this.frozenSate = frozenSate;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Override
    public String toString() {
        // The output starts with "Model" joined directly to the class name, e.g.
        // Modelcom.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel. The parent's text
        // and the five filters follow, with null printed as the word null.
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[mobile=" + mobile + ",email=" + email
                + ",companyName=" + companyName + ",frozenSate=" + frozenSate + ",auditStatus=" + auditStatus + ",]";
    }
}
