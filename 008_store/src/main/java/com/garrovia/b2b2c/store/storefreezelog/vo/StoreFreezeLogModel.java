/*
 * JPA entity mapped to store_freeze_log. It holds an account uuid, a reason text and a break uuid
 * on top of BaseModel's fields. It has plain getters and setters and no logic of its own.
 */
package com.garrovia.b2b2c.store.storefreezelog.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="store_freeze_log")
public class StoreFreezeLogModel extends BaseModel {
	
	private String accountUuid;
	public String getAccountUuid() {
		return accountUuid;
	}
	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}
	
		private String freezeReason;
	public String getFreezeReason() {
		return freezeReason;
	}
	public void setFreezeReason(String freezeReason) {
		this.freezeReason = freezeReason;
	}
	
	private String breakUuid;
	public String getBreakUuid() {
		return breakUuid;
	}
	public void setBreakUuid(String breakUuid) {
		this.breakUuid = breakUuid;
	}
	@Override
	public String toString() {
		// Unlike the link entity's toString, this one does not call super.toString, so BaseModel
		// fields such as uuid are missing from the output.
		return "StoreFreezeLogModel [accountUuid=" + accountUuid + ", freezeReason=" + freezeReason + ", breakUuid="
				+ breakUuid + "]";
	}
	
	
	
}
