/*
 * Persistence service that binds gift cards to customers. It stamps bookkeeping fields on create
 * and update. bingGiftcard builds a binding for the logged-in customer and saves it through
 * create.
 */
package com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.dao.GiftCardCustomerBindDAO;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service.GiftCardCustomerBindService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 礼品卡与会员的绑定
 */
@Service
@Transactional
public class GiftCardCustomerBindServiceImpl extends BaseServiceImpl<GiftCardCustomerBindModel, GiftCardCustomerBindQueryModel>
		implements GiftCardCustomerBindService {

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(GiftCardCustomerBindDAO dao) {
		// No typed reference is kept; the DAO is used only through the base class.
		super.setDao(dao);
	}

	@Override
	public String create(GiftCardCustomerBindModel m) {
		// The uuid comes from UuidService under the key "GiftCardCustomerBind" with the argument
		// 10.
		m.setUuid(us.getNextUuid("GiftCardCustomerBind", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(GiftCardCustomerBindModel m) {
		// Update also sets delFlag back to "1", overwriting any other value the caller set.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	/**
	 * 把卡绑定到登录的会员
	 */
	@Override
	public boolean bingGiftcard(String giftCardNo) {
		GiftCardCustomerBindModel m = new GiftCardCustomerBindModel();
		// The customer comes from the customer-login helper, while oper in create comes from the
		// general login helper.
		m.setCustomerUuid(LoginUserHelper.getCustomerLoginUserUuid());
		m.setGiftCardNo(giftCardNo);
		// Going through create gives the binding the same uuid, delFlag, operator and time stamps
		// as any other new row.
		create(m);
		// Returns true whenever create returns without throwing; failures reach the caller only as
		// exceptions.
		return true;
	}
}
