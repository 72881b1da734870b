/*
 * Contract for the queries on a store's unread messages: a lightweight list for the logged-in
 * store, plus a count and a capped list for a store given by uuid.
 */
package com.garrovia.b2b2c.cms.interactive.innermessage.service;

import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;
import com.garrovia.b2b2c.cms.interactive.innermessage.vo.InnerMessageInteractiveModel;

import java.util.List;

/**
 * The first method reads the store from the login, while the other two take the store uuid as an
 * argument.
 */
public interface InnerMessageInteractiveService {

	/**
	 * 登录店铺的全部未读消息，新的在前
	 */
	List<InnerMessageInteractiveModel> getStoreUnreadMessageList();

	/**
	 * 店铺最近 days 天（今天算一天）收到的未读消息数
	 */
	int getStoreUnreadMessageCountToday(String storeUuid, int days);

	/**
	 * 店铺今天收到的未读消息，新的在前，至多 num 条
	 */
	List<InnerMessageModel> getStoreUnreadMessageToday(String storeUuid, int num);
}
