/*
 * Contract for storing internal messages. Besides generic CRUD, it offers one call that builds a
 * message from its parts and saves it.
 */
package com.garrovia.b2b2c.cms.innermessage.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;

public interface InnerMessageService extends BaseService<InnerMessageModel, InnerMessageModel> {

	/**
	 * 发送一条未读的站内消息
	 */
	void saveInnerMessage(String sendUser, String receiveUser, String messageType, String accountType, String title, String content);
}
