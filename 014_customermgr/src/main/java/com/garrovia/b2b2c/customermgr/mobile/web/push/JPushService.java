/*
 * Sends push notifications to phones through the JPush client library, addressing recipients by
 * alias. The connection settings are static fields written by instance setters that Spring calls
 * with the jpush.* properties, which lets the static pushSystemMessage read them without a bean
 * reference. The settings are unset until that injection runs. Each call builds a fresh client,
 * takes the alert text from the "message" entry of extras, and sends one payload to all platforms.
 */
package com.garrovia.b2b2c.customermgr.mobile.web.push;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import cn.jiguang.common.ClientConfig;
import cn.jpush.api.JPushClient;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.AndroidNotification;
import cn.jpush.api.push.model.notification.IosNotification;
import cn.jpush.api.push.model.notification.Notification;

/**
 * 极光推送：把系统消息推送到手机，受众为别名（人员 uuid）。
 * 推送服务器地址与应用的 appKey、masterSecret 取自设置 jpush.host、jpush.appKey、jpush.masterSecret（system.properties），
 * 启动时由 Spring 填入。
 */
@Component
public class JPushService {

	private static String host;
	private static String appKey;
	private static String masterSecret;

	@Value("${jpush.host}")
	public void setHost(String host) {
		JPushService.host = host;
	}

	@Value("${jpush.appKey}")
	public void setAppKey(String appKey) {
		JPushService.appKey = appKey;
	}

	@Value("${jpush.masterSecret}")
	public void setMasterSecret(String masterSecret) {
		JPushService.masterSecret = masterSecret;
	}

	/**
	 * 向各别名推送通知，通知内容为 extras 中的 message，extras 随通知一并送达。
	 *
	 * @return 推送服务接受时为 "push_success"
	 * @throws Exception 推送服务拒绝时为 APIRequestException，其 message 为服务返回的 JSON，如
	 *             {"error":{"code":1004,"message":"Authen failed"}}；连不上推送服务时为 APIConnectionException
	 */
	public static String pushSystemMessage(List<String> aliases, Map<String, String> extras) throws Exception {
		// The host is set on the config before the client is built, so the client's requests go to
		// the configured server.
		ClientConfig config = ClientConfig.getInstance();
		config.setPushHostName(host);
		JPushClient client = new JPushClient(masterSecret, appKey, null, config);
		// extras must not be null, and a missing "message" entry gives a null alert.
		String alert = extras.get("message");
		// Targets all platforms, carrying the same alert and extras in both the Android and the
		// iOS notification, so either client receives them.
		PushPayload payload = PushPayload.newBuilder().setPlatform(Platform.all()).setAudience(Audience.alias(aliases))
				.setNotification(Notification.newBuilder().setAlert(alert)
						.addPlatformNotification(AndroidNotification.newBuilder().setAlert(alert).addExtras(extras).build())
						.addPlatformNotification(IosNotification.newBuilder().setAlert(alert).addExtras(extras).build())
						.build())
				.build();
		// Any failure surfaces as an exception, so the success string is returned only after the
		// push is accepted.
		client.sendPush(payload);
		return "push_success";
	}
}
