/*
 * JPA entity for inner_message. Each row is one message with sender, receiver, type, account type,
 * title and content, plus read status, send status and send time, all stored as strings.
 */
package com.garrovia.b2b2c.cms.innermessage.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 站内消息
 */
@Entity
@Table(name = "inner_message")
public class InnerMessageModel extends BaseModel {
	/** 发送人 */
	private String sendUser;
	/** 接收人（如店铺账户 uuid） */
	private String receiveUser;
	private String messageType;
	/** 接收账户类型 */
	private String accountType;
	private String title;
	/**
	 * Widens the content column to 2000 characters, above the JPA default length of 255.
	 */
	@Column(length = 2000)
	private String content;
	/** 0：未读，1：已读 */
	private String readStatus;
	/**
	 * saveInnerMessage sets this to "1".
	 */
	private String sendStatus;
	/** yyyy-MM-dd HH:mm:ss */
	private String sendTime;

	public String getSendUser() {
		return sendUser;
	}

	public void setSendUser(String sendUser) {
		this.sendUser = sendUser;
	}

	public String getReceiveUser() {
		return receiveUser;
	}

	public void setReceiveUser(String receiveUser) {
		this.receiveUser = receiveUser;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
