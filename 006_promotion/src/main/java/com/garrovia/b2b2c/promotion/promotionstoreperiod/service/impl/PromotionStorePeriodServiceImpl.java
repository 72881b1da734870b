/*
 * Service that keeps one expiry time per store and privilege. updateOverTime reads the current row
 * through the DAO, computes the new expiry and either creates or updates the row, so a purchase of
 * more months extends the time rather than replacing it.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.service.impl;

import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.dao.PromotionStorePeriodDAO;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.service.PromotionStorePeriodService;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodQueryModel;

import java.util.Calendar;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 店铺营销权限的到期时间
 */
@Service
@Transactional
public class PromotionStorePeriodServiceImpl extends PromotionServiceImpl<PromotionStorePeriodModel, PromotionStorePeriodQueryModel>
		implements PromotionStorePeriodService {

	private PromotionStorePeriodDAO myDao = null;

	@Autowired
	public void setMyDao(PromotionStorePeriodDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	/**
	 * 把店铺该权限的到期时间延长 month 个月：未到期的从原到期时间起算，已到期或没有记录的从现在起算
	 */
	public void updateOverTime(String storeUuid, String privilegeUuid, int month) {
		PromotionStorePeriodModel m = myDao.getByStoreUuidAndPrivilegeUuid(storeUuid, privilegeUuid);
		Date now = new Date();
		// A missing row, or a date that DateFormatHelper cannot turn into a Date, leaves from
		// null, which then counts as expired.
		Date from = m == null ? null : DateFormatHelper.toDate(m.getOverdueDate());
		Calendar c = Calendar.getInstance();
		// The base is the later of now and the stored expiry. For example, with 2 months left and
		// month 3 the result is 5 months from now, but an expiry already past plus 3 gives now
		// plus 3.
		c.setTime(from == null || from.before(now) ? now : from);
		// Calendar month addition clamps the day, so a month-end base lands on the last day of a
		// shorter target month. A negative month shortens the period.
		c.add(Calendar.MONTH, month);
		if (m == null) {
			m = new PromotionStorePeriodModel();
			m.setStoreUuid(storeUuid);
			m.setPrivilegeUuid(privilegeUuid);
			m.setOverdueDate(DateFormatHelper.getTimeStr(c.getTime()));
			create(m);
		} else {
			m.setOverdueDate(DateFormatHelper.getTimeStr(c.getTime()));
			update(m);
		}
	}
}
