/*
 * Looks up message text in two ways. The one-argument lookup reads a static map held by the class.
 * The lookup with parameters goes through the Spring context's message source, using a locale
 * built from the language and country of the "messageSource" bean.
 */
package com.garrovia.b2b2c.baseframework.message;

import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 多语言的消息定义，用于获取的多语言
 * 
 *
 */
public class MessageHelper {

private MessageHelper() {

	}
	/** 消息对象，将数据库中配置的消息条目放在此中 */
	private static Map<String, String> mapMsgs = new HashMap<String, String>();
	private static AppResourceBundleMessageSource arm = null;

	private static AppResourceBundleMessageSource getAppResourceBundleMessageSource() {
		if (arm == null)
			arm = (AppResourceBundleMessageSource) ServiceLocator.getInstance().getCtx().getBean("messageSource");
		return arm;
	}

	/**
	 * 根据消息对象不带参数获取消息条目
	 * 
	 * @param msgId
	 * @return
	 */
	public static String getMessage(String msgId) {
		// getMapMsgs hands out this same live map, so entries that callers put into it are found
		// here. An id that is not in the map gives null.
		return mapMsgs.get(msgId);
	}

	/**
	 * 根据消息对象带参数获取的消息
	 * 
	 * @param msgId
	 * @param params
	 *            参数列表
	 * @return 按当前语言环境解析后的消息
	 */
	public static String getMessage(String msgId, Object[] params) {
		AppResourceBundleMessageSource arm = (AppResourceBundleMessageSource) ServiceLocator.getInstance().getCtx().getBean("messageSource");
		return ServiceLocator.getInstance().getCtx().getMessage(msgId, params, new Locale(arm.getLanguage(), arm.getCountry()));
	}

	/**
	 * 获取所有的message信息
	 */
	public static Map<String, String> getMapMsgs() {
		return mapMsgs;
	}
}
