/*
 * Stamps each new freeze log row with a generated uuid, delFlag "1", the current login user and
 * the current time, then passes it to the inherited create. Every other operation comes unchanged
 * from BaseServiceImpl, working on the DAO wired in below.
 */
package com.garrovia.b2b2c.store.storefreezelog.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storefreezelog.dao.StoreFreezeLogDAO;
import com.garrovia.b2b2c.store.storefreezelog.service.StoreFreezeLogService;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogModel;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家冻结日志 服务实现类：平台冻结、解冻商家时记录
 */
@Service
@Transactional
public class StoreFreezeLogServiceImpl extends BaseServiceImpl<StoreFreezeLogModel, StoreFreezeLogQueryModel> implements StoreFreezeLogService {

	@Autowired
	private UuidService us;

	/**
	 * Spring calls this while wiring the bean. It hands the DAO to the base class, whose CRUD
	 * methods would otherwise have no DAO to work on.
	 */
	@Autowired
	public void setMyDao(StoreFreezeLogDAO dao) {
		super.setDao(dao);
	}

	@Override
	public String create(StoreFreezeLogModel m) {
		// Any uuid, operator or time the caller set on the model is overwritten here.
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}
}
