/*
 * Form-backing bean for the store security-settings page, with only plain getters and setters.
 * Every field starts as an empty string, so a value the request never binds reads as blank rather
 * than null, and the safety level is held as text rather than as a number.
 */
package com.garrovia.b2b2c.store.storeback.web.storecomplex.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 商家安全设置页面：账户安全程度（1 低 2 中 3 高），绑定的手机、邮箱与验证码，绑定类型
 */
public class StoreComplexWebModel extends BaseWebModel {

    private String accountSafeType = "";
    private String mobile = "";
    private String email = "";
    private String code = "";
    private String bongType = "";

    public String getAccountSafeType() {
        return accountSafeType;
    }

    public void setAccountSafeType(String accountSafeType) {
        this.accountSafeType = accountSafeType;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBongType() {
        return bongType;
    }

    public void setBongType(String bongType) {
        this.bongType = bongType;
    }
}
