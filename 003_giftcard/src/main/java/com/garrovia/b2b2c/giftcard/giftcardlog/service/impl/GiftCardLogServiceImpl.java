/*
 * Service for gift card log rows. Create and update stamp each row before the inherited base
 * service saves it, and lookups by card number go straight to the log DAO. The setter keeps the
 * DAO in two places: here for the custom query, and in the base class for the inherited CRUD.
 */
package com.garrovia.b2b2c.giftcard.giftcardlog.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.giftcard.giftcardlog.dao.GiftCardLogDAO;
import com.garrovia.b2b2c.giftcard.giftcardlog.service.GiftCardLogService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 礼品卡日志
 */
@Service
@Transactional
public class GiftCardLogServiceImpl extends BaseServiceImpl<GiftCardLogModel, GiftCardLogQueryModel> implements GiftCardLogService {

	private GiftCardLogDAO myDao = null;

	@Autowired
	private UuidService us;

	/**
	 * Spring calls this while wiring the bean; until then myDao is null, so getGiftCardLogs cannot
	 * run earlier.
	 */
	@Autowired
	public void setMyDao(GiftCardLogDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(GiftCardLogModel m) {
		// Create always replaces any uuid the caller set with a new one from the uuid service,
		// keyed by "GiftCardLog".
		m.setUuid(us.getNextUuid("GiftCardLog", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(GiftCardLogModel m) {
		// Update rewrites delFlag to "1" and replaces the operator and time with the current login
		// user and now, whatever the caller set.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public List<GiftCardLogModel> getGiftCardLogs(String giftCardNo) {
		return myDao.getGiftCardLogs(giftCardNo);
	}
}
