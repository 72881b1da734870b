/*
 * Transactional service for internal messages. saveInnerMessage fills a new message as unread,
 * with send status "1" and the current time, then goes through the overridden create. create
 * assigns a fresh uuid, delFlag, operator and operation time before the base save, so these fields
 * are set on every create call, including direct ones.
 */
package com.garrovia.b2b2c.cms.innermessage.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.cms.innermessage.dao.InnerMessageDAO;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class InnerMessageServiceImpl extends BaseServiceImpl<InnerMessageModel, InnerMessageModel> implements InnerMessageService {

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(InnerMessageDAO dao) {
		super.setDao(dao);
	}

	/**
	 * 保存消息，uuid 写回传入的消息
	 */
	@Override
	public String create(InnerMessageModel m) {
		// The uuid comes from UuidService under the "InnerMessage" key with the argument 10; any
		// uuid already on the model is replaced.
		m.setUuid(us.getNextUuid("InnerMessage", 10));
		m.setDelFlag("1");
		// The operator is the logged-in user, which may differ from sendUser.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	public void saveInnerMessage(String sendUser, String receiveUser, String messageType, String accountType, String title, String content) {
		InnerMessageModel m = new InnerMessageModel();
		m.setSendUser(sendUser);
		m.setReceiveUser(receiveUser);
		m.setMessageType(messageType);
		m.setAccountType(accountType);
		m.setTitle(title);
		m.setContent(content);
		m.setReadStatus("0");
		m.setSendStatus("1");
		m.setSendTime(DateFormatHelper.getNowTimeStr());
		// Goes through this class's create, so the uuid and audit fields are filled in before
		// saving.
		create(m);
	}
}
