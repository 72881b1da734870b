/*
 * Serializable value object for one click on a keyword-history entry, holding its own uuid, the
 * uuid of the keywordhistory row that was clicked and the click time in milliseconds.
 */
package com.garrovia.b2b2c.search.keywordsclickhistory.vo;

import java.io.Serializable;

public class KeywordsClickHistoryModel implements Serializable{

	private String uuid;
	private String kwhUuid;//keywordhistory表的uuid
	private long clickTime;//以毫秒记点击时间
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getKwhUuid() {
		return kwhUuid;
	}
	public void setKwhUuid(String kwhUuid) {
		this.kwhUuid = kwhUuid;
	}
	public long getClickTime() {
		return clickTime;
	}
	public void setClickTime(long clickTime) {
		this.clickTime = clickTime;
	}
	/**
	 * Prints all three fields, with clickTime as the raw millisecond count.
	 */
	@Override
	public String toString() {
		return "KeywordsClickHistoryModel [uuid=" + uuid + ", kwhUuid="
				+ kwhUuid + ", clickTime=" + clickTime + "]";
	}
}
