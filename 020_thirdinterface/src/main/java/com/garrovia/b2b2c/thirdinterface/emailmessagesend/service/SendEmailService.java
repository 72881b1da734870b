package com.garrovia.b2b2c.thirdinterface.emailmessagesend.service;

/**
 * 电子邮件
 */
public interface SendEmailService {

	/**
	 * 经SMTP服务器发送一封邮件（收件人、正文、标题）；没有发出时抛出 AppException（email.sendFailed）
	 */
	void send(String toAddress, String content, String title);
}
