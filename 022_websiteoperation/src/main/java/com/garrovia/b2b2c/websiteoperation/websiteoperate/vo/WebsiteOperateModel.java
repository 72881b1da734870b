/*
 * Maps one row of website_operate, a key-value setting that the DAO finds by operateKey among live
 * rows. operateValue is always a string, so readers parse numeric settings themselves.
 */
package com.garrovia.b2b2c.websiteoperation.websiteoperate.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 网站运营的设置项：一行一个键值，如 store.max.login.error、storereg、store.promotion.audit、store.attend.audit
 */
@Entity
@Table(name = "website_operate")
public class WebsiteOperateModel extends BaseModel {
	private String operateKey;
	private String operateValue;

	public String getOperateKey() {
		return operateKey;
	}

	public void setOperateKey(String operateKey) {
		this.operateKey = operateKey;
	}

	public String getOperateValue() {
		return operateValue;
	}

	public void setOperateValue(String operateValue) {
		this.operateValue = operateValue;
	}
}
