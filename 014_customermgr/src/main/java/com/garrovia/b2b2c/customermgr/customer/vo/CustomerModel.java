/*
 * Entity for customer, holding login identity fields. customerName, mobile and email can each be
 * used to log in through CustomerServiceImpl, and the stored password hash is compared with the
 * MD5 of the submitted password by CustomerLoginController. The password getter is hidden from
 * both fastjson and Jackson, so the hash stays out of JSON output while the setter still accepts
 * it.
 */
package com.garrovia.b2b2c.customermgr.customer.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 会员。会员登录后放在会话的 Login_Customer 中；服务人员也经会员登录进入服务人员中心（其 uuid 即服务人员的 uuid）。
 */
@Entity
@Table(name = "customer")
public class CustomerModel extends BaseModel {
	/** 会员名，也是登录名 */
	private String customerName;
	/** 登录密码的 MD5（小写十六进制） */
	private String password;
	/**
	 * Usable as a login identifier alongside the name and email.
	 */
	private String mobile;
	private String email;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Both JSON libraries skip this getter, so serialized members never carry the hash.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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
}
