/*
 * Read-only summary of one unread message for display. All three fields are set only by the
 * constructor, which has no setters and no checks.
 */
package com.garrovia.b2b2c.cms.interactive.innermessage.vo;

/**
 * 顶栏所列的一条未读消息
 */
public class InnerMessageInteractiveModel {
	private String uuid;
	private String title;
	private String sendTime;

	public InnerMessageInteractiveModel(String uuid, String title, String sendTime) {
		this.uuid = uuid;
		this.title = title;
		this.sendTime = sendTime;
	}

	public String getUuid() {
		return uuid;
	}

	public String getTitle() {
		return title;
	}

	public String getSendTime() {
		return sendTime;
	}
}
