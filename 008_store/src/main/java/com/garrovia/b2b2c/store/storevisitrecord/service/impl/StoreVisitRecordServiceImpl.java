/*
 * Keeps store visit records. Writes stamp the operator and the time from getLoginUserUuid. delete
 * is a soft delete routed through super.update. The two list methods go straight to the DAO, one
 * keyed by storeUuid and one by storeOrApplyUuid.
 */
package com.garrovia.b2b2c.store.storevisitrecord.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storevisitrecord.dao.StoreVisitRecordDAO;
import com.garrovia.b2b2c.store.storevisitrecord.service.StoreVisitRecordService;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家拜访记录 服务实现类（平台后台记录）
 */
@Service
@Transactional
public class StoreVisitRecordServiceImpl extends BaseServiceImpl<StoreVisitRecordModel, StoreVisitRecordQueryModel> implements StoreVisitRecordService {

	private StoreVisitRecordDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(StoreVisitRecordDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(StoreVisitRecordModel m) {
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(StoreVisitRecordModel m) {
		// Because update always writes "1", updating a record that delete marked "2" brings it
		// back to "1".
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public void delete(StoreVisitRecordModel m) {
		// The row is not removed: delFlag becomes "2" and the record is saved through
		// super.update. This class's own update is skipped because it would reset the flag to "1".
		m.setDelFlag("2");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public List<StoreVisitRecordModel> getRecordsByStoreUuid(String storeUuid) {
		return myDao.getRecordsByStoreUuid(storeUuid);
	}

	@Override
	public List<StoreVisitRecordModel> getRecords(String storeOrApplyUuid) {
		return myDao.getRecords(storeOrApplyUuid);
	}
}
