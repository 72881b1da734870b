/*
 * JPA entity for table promotion_store_period that links a store uuid and a privilege uuid to an
 * expiry time. The expiry is kept as a String; the use-define queries compare it as text against
 * now formatted as yyyy-MM-dd HH:mm:ss, so stored values must use that same fixed-width form.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 主体促销到期时间
 **/
@Entity
@Table(name = "promotion_store_period")
public class PromotionStorePeriodModel extends BaseModel {
	/**
	 * 归属(标识为创建归属)
	 */
	private String storeUuid;
	/**
	 * 特权uuid
	 */
	private String privilegeUuid;
	/**
	 * 过期时间
	 */
	private String overdueDate;
	
	public String getStoreUuid() {
		return storeUuid;
	}
	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}
	public String getPrivilegeUuid() {
		return privilegeUuid;
	}
	public void setPrivilegeUuid(String privilegeUuid) {
		this.privilegeUuid = privilegeUuid;
	}
	public String getOverdueDate() {
		return overdueDate;
	}
	public void setOverdueDate(String overdueDate) {
		this.overdueDate = overdueDate;
	}
}
