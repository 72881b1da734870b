/*
 * Serializable value object for one click on a keyword-category entry, holding its own uuid, the
 * uuid of the keywordcategories row that was clicked and the click time in milliseconds.
 */
package com.garrovia.b2b2c.search.keywordcategoryclickhistory.vo;

import java.io.Serializable;

public class KeywordCategoryClickHistoryModel implements Serializable{

	private String uuid;
	private String kwcathUuid;//keywordcategories表的uuid
	private long clickTime;//以毫秒记点击时间
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getKwcathUuid() {
		return kwcathUuid;
	}
	public void setKwcathUuid(String kwcathUuid) {
		this.kwcathUuid = kwcathUuid;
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
		return "KeywordCategoryClickHistoryModel [uuid=" + uuid
				+ ", kwcathUuid=" + kwcathUuid + ", clickTime="
				+ clickTime + "]";
	}
}
