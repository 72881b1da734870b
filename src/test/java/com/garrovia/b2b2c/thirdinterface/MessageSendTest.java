/*
 * Makes each message sender fail by pointing it at a port whose stub has just been stopped, so
 * nothing listens there. Each test expects an AppException with the sender's message key, and puts
 * the field back in finally even when the assertion fails.
 */
package com.garrovia.b2b2c.thirdinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.SendEmailService;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import java.nio.file.Files;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.SmsGateway;
import stubs.SmtpServer;

/**
 * SMS and e-mail with their server gone: the sender throws, which rolls back the caller's work (password reset,
 * store approval). What they send is read back through their callers (store tests).
 */
public class MessageSendTest extends WebTestBase {

	@Autowired
	private SmsService sms;
	@Autowired
	private SendEmailService mail;

	@Test
	public void smsWithTheGatewayGoneThrows() throws Exception {
		SmsGateway gateway = SmsGateway.start(0, Files.createTempFile("sms", ".log"));
		// The port is read before stop, since the stub picked it itself.
		int closed = gateway.getPort();
		gateway.stop();
		Object target = AopTestUtils.getTargetObject(sms);
		Object url = ReflectionTestUtils.getField(target, "gatewayUrl");
		ReflectionTestUtils.setField(target, "gatewayUrl", "http://127.0.0.1:" + closed + "/sms");
		try {
			sms.sendSms("13800000000", "x");
			// fail() throws an AssertionError, which the AppException catch does not take, so a
			// send that succeeds fails the test.
			fail();
		} catch (AppException e) {
			assertEquals("sms.sendFailed", e.getMessage());
		} finally {
			ReflectionTestUtils.setField(target, "gatewayUrl", url);
		}
	}

	@Test
	public void mailWithTheSmtpServerGoneThrows() throws Exception {
		// Same sequence as the SMS test, but the SMTP port is a String field.
		SmtpServer server = SmtpServer.start(0, Files.createTempFile("mail", ".log"));
		int closed = server.getPort();
		server.stop();
		Object target = AopTestUtils.getTargetObject(mail);
		Object port = ReflectionTestUtils.getField(target, "port");
		ReflectionTestUtils.setField(target, "port", String.valueOf(closed));
		try {
			mail.send("store@example.com", "x", "y");
			fail();
		} catch (AppException e) {
			assertEquals("email.sendFailed", e.getMessage());
		} finally {
			ReflectionTestUtils.setField(target, "port", port);
		}
	}
}
