package com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service;

/**
 * 手机短信
 */
public interface SmsService {

	/**
	 * 经短信网关发送一条短信；网关没有接收时抛出 AppException（sms.sendFailed）
	 */
	void sendSms(String mobile, String content);
}
