/*
 * Sends one plain-text message per call through JavaMail. Each call builds a fresh session from
 * the injected SMTP host and port and sets the configured sender as From. Every MessagingException
 * is turned into AppException, so callers see one failure type.
 */
package com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.impl;

import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.SendEmailService;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 经SMTP服务器（设置 mail.smtp.host、mail.smtp.port）以发件人 mail.from 发送纯文本邮件
 */
@Service
public class SendEmailServiceImpl implements SendEmailService {

	@Value("${mail.smtp.host}")
	private String host;
	@Value("${mail.smtp.port}")
	private String port;
	@Value("${mail.from}")
	private String from;

	public void send(String toAddress, String content, String title) {
		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", port);
		// Timeouts are in milliseconds: 5 s to connect and 10 s per read, so an unresponsive
		// server cannot block the caller indefinitely.
		props.put("mail.smtp.connectiontimeout", "5000");
		props.put("mail.smtp.timeout", "10000");
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(props));
			message.setFrom(new InternetAddress(from));
			// InternetAddress.parse accepts a comma-separated list, so toAddress may name several
			// recipients; a malformed address raises AddressException, which is a
			// MessagingException.
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toAddress));
			// Subject and body are both encoded as UTF-8, so Chinese text arrives intact.
			message.setSubject(title, "UTF-8");
			message.setText(content, "UTF-8");
			Transport.send(message);
		} catch (MessagingException e) {
			e.printStackTrace();
			throw new AppException("email.sendFailed");
		}
	}
}
