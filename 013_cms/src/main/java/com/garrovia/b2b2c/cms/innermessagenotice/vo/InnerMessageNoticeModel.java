/*
 * Entity for one row of inner_message_notice, which links one message to one recipient and holds
 * that recipient's own read state. Read state lives here rather than on the message, so each
 * recipient of a shared message is tracked separately.
 */
package com.garrovia.b2b2c.cms.innermessagenotice.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 站内消息送达各接收人的记录
 */
@Entity
@Table(name = "inner_message_notice")
public class InnerMessageNoticeModel extends BaseModel {
	/** 接收人 */
	private String userId;
	/**
	 * Uuid of the message this row delivers; each recipient gets a separate row carrying the same
	 * value.
	 */
	private String messageUuid;
	/** 0：未读，1：已读 */
	private String readStatus;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMessageUuid() {
		return messageUuid;
	}

	public void setMessageUuid(String messageUuid) {
		this.messageUuid = messageUuid;
	}

	public String getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}
}
