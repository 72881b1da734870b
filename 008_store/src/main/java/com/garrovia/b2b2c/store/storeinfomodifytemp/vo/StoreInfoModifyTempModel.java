/*
 * Persistent entity mapped to the store_info_modify_temp table. Each record holds a mobile number,
 * an email, a validation code and an account uuid, plus the base fields inherited from BaseModel.
 * Every field starts as an empty string, so each getter returns "" rather than null until a setter
 * stores another value.
 */
package com.garrovia.b2b2c.store.storeinfomodifytemp.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 商户的基本信息变更临时信息
 * 
 */
@Entity
@Table(name = "store_info_modify_temp")
public class StoreInfoModifyTempModel extends BaseModel {

    // Member variables =================================================
    private String mobile = "";
    private String email = "";
    private String validateCode = "";
    private String accountUuid = "";

    // Functions ========================================================
    public void setMobile(String obj) {
        this.mobile = obj;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setEmail(String obj) {
        this.email = obj;
    }

    public String getEmail() {
        return this.email;
    }

    public void setValidateCode(String obj) {
        this.validateCode = obj;
    }

    public String getValidateCode() {
        return this.validateCode;
    }

    public void setAccountUuid(String obj) {
        this.accountUuid = obj;
    }

    public String getAccountUuid() {
        return this.accountUuid;
    }

    // hashCode and toString ============================================
    public String toString() {
        // Appends the four fields after the base class text, and prints the validation code
        // exactly as stored.
        return super.toString() + " , Model" + this.getClass().getName() + "[" + "mobile=" + this.getMobile() + "," + "email=" + this.getEmail() + "," + "validateCode=" + this.getValidateCode() + "," + "accountUuid=" + this.getAccountUuid() + "," + "]";
    }
}
