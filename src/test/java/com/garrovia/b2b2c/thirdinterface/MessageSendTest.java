package com.garrovia.b2b2c.thirdinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.SendEmailService;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.SmsGateway;
import stubs.SmtpServer;
import stubs.StubRecord;

/**
 * SMS and e-mail reach their stand-ins (started here on free ports); with the server gone the sender throws,
 * which rolls back the caller's work (password reset, store approval).
 */
public class MessageSendTest extends WebTestBase {

	@Autowired
	private SmsService sms;
	@Autowired
	private SendEmailService mail;

	@Test
	public void smsReachesTheGateway() throws Exception {
		Path record = Files.createTempFile("sms", ".log");
		SmsGateway gateway = SmsGateway.start(0, record);
		Object target = AopTestUtils.getTargetObject(sms);
		Object url = ReflectionTestUtils.getField(target, "gatewayUrl");
		ReflectionTestUtils.setField(target, "gatewayUrl", "http://127.0.0.1:" + gateway.getPort() + "/sms");
		try {
			String text = "您好！验证码为123456，\n示例商城 【示例商城】";
			try {
				sms.sendSms("13800000000", text);
			} finally {
				gateway.stop();
			}
			assertArrayEquals(new String[] { "13800000000", text }, StubRecord.read(record).get(0));
			try {
				sms.sendSms("13800000000", text);
				fail();
			} catch (AppException e) {
				assertEquals("sms.sendFailed", e.getMessage());
			}
		} finally {
			ReflectionTestUtils.setField(target, "gatewayUrl", url);
		}
	}

	@Test
	public void mailReachesTheSmtpServer() throws Exception {
		Path record = Files.createTempFile("mail", ".log");
		SmtpServer server = SmtpServer.start(0, record);
		Object target = AopTestUtils.getTargetObject(mail);
		Object port = ReflectionTestUtils.getField(target, "port");
		ReflectionTestUtils.setField(target, "port", String.valueOf(server.getPort()));
		try {
			try {
				mail.send("store@example.com", "尊敬的用户您好：您的邮箱修改验证码为：123456", "欢迎进入示例商城平台");
			} finally {
				server.stop();
			}
			String[] got = StubRecord.read(record).get(0);
			assertArrayEquals(new String[] { "store@example.com", "欢迎进入示例商城平台", "尊敬的用户您好：您的邮箱修改验证码为：123456" },
					new String[] { got[1], got[2], got[3] });
			try {
				mail.send("store@example.com", "x", "y");
				fail();
			} catch (AppException e) {
				assertEquals("email.sendFailed", e.getMessage());
			}
		} finally {
			ReflectionTestUtils.setField(target, "port", port);
		}
	}
}
