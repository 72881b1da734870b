/*
 * Answers unread-message queries for stores by building query-by-example models for
 * InnerMessageService. Every public method builds its filter through unread, which pins receiver,
 * read status "0" and delete flag "1", and optionally adds a lower bound on send time taken from
 * dayStart. An empty store uuid short-circuits to an empty list or zero with no query. The list
 * method also converts full message models into InnerMessageInteractiveModel, keeping only uuid,
 * title and send time.
 */
package com.garrovia.b2b2c.cms.interactive.innermessage.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;
import com.garrovia.b2b2c.cms.interactive.innermessage.service.InnerMessageInteractiveService;
import com.garrovia.b2b2c.cms.interactive.innermessage.vo.InnerMessageInteractiveModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class InnerMessageInteractiveServiceImpl implements InnerMessageInteractiveService {

	@Autowired
	private InnerMessageService innerMessageService;

	/**
	 * Returns a new, possibly empty list, never null, so callers can iterate without checking.
	 */
	public List<InnerMessageInteractiveModel> getStoreUnreadMessageList() {
		List<InnerMessageInteractiveModel> list = new ArrayList<InnerMessageInteractiveModel>();
		// The store comes from the current login, not from a parameter; with no logged-in store
		// the result is empty.
		String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
		if (!StringUtil.isEmpty(storeUuid)) {
			// Passing null as since leaves send time unbounded, so this returns every unread
			// message, not just today's.
			for (InnerMessageModel m : innerMessageService.getByCondition(unread(storeUuid, null))) {
				list.add(new InnerMessageInteractiveModel(m.getUuid(), m.getTitle(), m.getSendTime()));
			}
		}
		return list;
	}

	public int getStoreUnreadMessageCountToday(String storeUuid, int days) {
		// An empty store uuid returns 0 without running a query; otherwise the count covers
		// messages sent since midnight days-1 days ago.
		return StringUtil.isEmpty(storeUuid) ? 0 : innerMessageService.getCount(unread(storeUuid, dayStart(days)));
	}

	public List<InnerMessageModel> getStoreUnreadMessageToday(String storeUuid, int num) {
		if (StringUtil.isEmpty(storeUuid)) {
			return new ArrayList<InnerMessageModel>();
		}
		// The window is fixed at one day, so only messages since today's midnight qualify; rows
		// start at offset 0 and are capped at num.
		return innerMessageService.getByCondition(unread(storeUuid, dayStart(1)), 0, num);
	}

	/** 发给该店铺、在 since 之后（since 为空时不限）的未读消息，新的在前 */
	private InnerMessageModel unread(String storeUuid, String since) {
		// All four conditions below are AND-ed equality or lower-bound filters, keyed by property
		// name in the model's condition map.
		InnerMessageModel qm = new InnerMessageModel();
		qm.setReceiveUser(storeUuid);
		qm.setReadStatus("0");
		qm.setDelFlag("1");
		// Send times are compared as "yyyy-MM-dd HH:mm:ss" strings, which sort in the same order
		// as the times, so GE acts as "at or after".
		qm.setSendTime(since);
		qm.getMapCondition().put("receiveUser", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("readStatus", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("sendTime", ConditionOpTypeEnum.GE.getCode());
		qm.setSortName("sendTime");
		return qm;
	}

	/** days 天前（今天算一天）的零点 */
	private String dayStart(int days) {
		// Steps back 1 - days days, keeps the first ten characters (the date part) and appends
		// midnight. With days 1 the offset is 0, giving today's midnight. With days 3 the offset
		// is -2, giving the midnight two days ago, so the window holds three calendar days. With
		// days 0 the offset is +1, giving tomorrow's midnight.
		return DateFormatHelper.getTimeStr(DateFormatHelper.getDateAfter(new Date(), 1 - days)).substring(0, 10) + " 00:00:00";
	}
}
