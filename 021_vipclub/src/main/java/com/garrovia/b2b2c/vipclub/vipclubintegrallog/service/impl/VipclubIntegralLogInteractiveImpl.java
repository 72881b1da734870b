/*
 * Spends a member's points for an order in one transaction. The balance row is decremented first
 * through the stat DAO, and only if that succeeds is a log row written. Because the class is
 * @Transactional, a runtime exception while creating the log also rolls back the decrement.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegrallog.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.dao.VipclubIntegralLogDAO;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.service.VipclubIntegralLogInteractive;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo.VipclubIntegralLogModel;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.dao.VipclubIntegralStatDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class VipclubIntegralLogInteractiveImpl extends BaseServiceImpl<VipclubIntegralLogModel, VipclubIntegralLogModel>
		implements VipclubIntegralLogInteractive {

	@Autowired
	private UuidService us;

	@Autowired
	private VipclubIntegralStatDAO statDao;

	@Autowired
	public void setMyDao(VipclubIntegralLogDAO dao) {
		super.setDao(dao);
	}

	public void reduceIntegralByOrder(String customerUuid, String integralType, int integral, String orderUuid, String orderNo, String note) {
		// The conditional update checks and subtracts in one statement, so two concurrent orders
		// cannot both spend the same balance; false means no row matched, because the points are
		// too few or the member has no live balance row.
		if (!statDao.reduceUsableIntegral(customerUuid, integral)) {
			throw new AppException("vipclub.integral.notEnough");
		}
		VipclubIntegralLogModel m = new VipclubIntegralLogModel();
		m.setCustomerUuid(customerUuid);
		m.setIntegralType(integralType);
		m.setIntegral(integral);
		m.setOrderUuid(orderUuid);
		m.setOrderNo(orderNo);
		m.setNote(note);
		// Log uuids come from UuidService under the key "VipclubIntegralLog", with 10 passed as
		// the second argument.
		m.setUuid(us.getNextUuid("VipclubIntegralLog", 10));
		// delFlag "1" marks the row as live, which is the value the queries in this module filter
		// on.
		m.setDelFlag("1");
		// The member whose points were spent is also recorded as the row's operator.
		m.setOper(customerUuid);
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		create(m);
	}
}
