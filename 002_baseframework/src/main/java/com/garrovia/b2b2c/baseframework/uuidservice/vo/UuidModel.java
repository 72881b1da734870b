/*
 * Maps one row of sys_uuid: the key is the primary key, and uuid is the highest number reserved
 * for it, which the service loads at startup.
 */
package com.garrovia.b2b2c.baseframework.uuidservice.vo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "sys_uuid")
public class UuidModel {

	@Id
	private String preKey;
	
	private int uuid = 0;

	public String getPreKey() {
		return preKey;
	}

	public void setPreKey(String preKey) {
		this.preKey = preKey;
	}

	public int getUuid() {
		return uuid;
	}

	public void setUuid(int uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return "UuidModel [preKey=" + preKey + ", uuid=" + uuid + "]";
	}
}
