/*
 * Sends one SMS per call by POSTing a URL-encoded form to the configured HTTP gateway. Any status
 * other than 200 counts as failure. Connection errors and non-200 answers both end up as
 * AppException.
 */
package com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.impl;

import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 短信网关（设置 sms.gateway.url）：POST 表单 mobile、content（UTF-8），网关以 HTTP 200 表示已接收
 */
@Service
public class SmsServiceImpl implements SmsService {

	@Value("${sms.gateway.url}")
	private String gatewayUrl;

	public void sendSms(String mobile, String content) {
		// Both values are percent-encoded, so an "&" or "=" in the content cannot split the form
		// into extra fields.
		byte[] body = ("mobile=" + URLEncoder.encode(mobile, StandardCharsets.UTF_8) + "&content="
				+ URLEncoder.encode(content, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(gatewayUrl).openConnection();
			// 5 s to connect and 10 s per read bound how long a hung gateway can stall the caller.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
			// getResponseCode completes the request and waits for the status line; the body of the
			// reply is never read.
			int status = conn.getResponseCode();
			conn.disconnect();
			// A non-200 status is thrown as IOException so that it takes the same catch path as
			// network errors.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("SMS gateway " + gatewayUrl + " answered " + status);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new AppException("sms.sendFailed");
		}
	}
}
