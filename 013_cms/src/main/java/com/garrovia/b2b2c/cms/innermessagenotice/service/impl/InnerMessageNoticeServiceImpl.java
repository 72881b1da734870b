/*
 * Service for notice records that fills the system-managed fields before handing creation to the
 * shared CRUD base. At injection, setMyDao passes the notice DAO to BaseServiceImpl, so every
 * inherited operation works on the notice entity. create overwrites the uuid, delete flag,
 * operator and operation time on the incoming model and then calls the base create, so
 * caller-supplied values for those fields are discarded.
 */
package com.garrovia.b2b2c.cms.innermessagenotice.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.cms.innermessagenotice.dao.InnerMessageNoticeDAO;
import com.garrovia.b2b2c.cms.innermessagenotice.service.InnerMessageNoticeService;
import com.garrovia.b2b2c.cms.innermessagenotice.vo.InnerMessageNoticeModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class InnerMessageNoticeServiceImpl extends BaseServiceImpl<InnerMessageNoticeModel, InnerMessageNoticeModel> implements InnerMessageNoticeService {

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(InnerMessageNoticeDAO dao) {
		super.setDao(dao);
	}

	@Override
	public String create(InnerMessageNoticeModel m) {
		// Always replaces any uuid the caller set, so a record's key comes only from the shared
		// uuid service under the "InnerMessageNotice" key.
		m.setUuid(us.getNextUuid("InnerMessageNotice", 10));
		// "1" is the flag value the other queries here filter on to find live records, so a new
		// row is live as soon as it is saved.
		m.setDelFlag("1");
		// The operator is the logged-in user at call time, not the recipient held in userId.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}
}
