/*
 * JPA entity for one row of store_domain_application data. It records which store account asks for
 * which domain, the domain that was approved before it, when and why it was applied, and the audit
 * outcome with auditor and reason. Audit state is one of three string codes defined here. Every
 * text field starts as an empty string rather than null.
 */
package com.garrovia.b2b2c.store.storedomainapply.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "store_domain_apply")
public class StoreDomainApplyModel extends BaseModel {

    /**
     * Audit state codes, compared with equals: 0 is pending, 1 passed and 2 rejected; the service
     * writes 0 on every create and update.
     */
    public final static String NOT_CHECK = "0";
    public final static String PASS = "1";
    public final static String NOT_PASS = "2";

    private String accountUuid = "";
    private String storeDomain = "";
    /**
     * The service sets this only when a new domain replaces an approved one.
     */
    private String oldDomain = "";// 原店铺域名
    private String applyTime = "";
    private String applyReason = "";
    private String auditState = "";
    private String auditMan = "";
    private String auditReason = "";

    /**
     * Not mapped to a column. It starts as an empty account object, so getAccount returns null
     * only after setAccount(null).
     */
    @Transient
    private StoreAccountModel account = new StoreAccountModel();

    public String getOldDomain() {
        return oldDomain;
    }

    public void setOldDomain(String oldDomain) {
        this.oldDomain = oldDomain;
    }

    public StoreAccountModel getAccount() {
        return account;
    }

    public void setAccount(StoreAccountModel account) {
        this.account = account;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setStoreDomain(String storeDomain) {
        this.storeDomain = storeDomain;
    }

    public String getStoreDomain() {
        return this.storeDomain;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        return this.applyTime;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyReason() {
        return this.applyReason;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getAuditState() {
        return this.auditState;
    }

    public void setAuditMan(String auditMan) {
        this.auditMan = auditMan;
    }

    public String getAuditMan() {
        return this.auditMan;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getAuditReason() {
        return this.auditReason;
    }

    /**
     * Appends the base model's text and then the application fields; the label storeUuid shows the
     * account uuid, and oldDomain and account are left out.
     */
    public String toString() {
        StringBuilder build = new StringBuilder(String.valueOf(super.toString())).append(" , Model").append(this.getClass().getName())
                .append("[storeUuid=").append(getAccountUuid())
                .append(",storeDomain=").append(getStoreDomain())
                .append(",applyTime=").append(getApplyTime())
                .append(",applyReason=").append(getApplyReason())
                .append(",auditState=").append(getAuditState())
                .append(",auditMan=").append(getAuditMan())
                .append(",auditReason=").append(getAuditReason())
                .append(",]");
        return build.toString();
    }
}
