/*
 * Manages the rows that put service staff on a training plan. create and update fill the id and
 * audit fields before delegating to BaseServiceImpl. Every other method passes its arguments
 * straight to the DAO held in myDao. These cover an existence check, a conditional listing with
 * its count, a batch state change, and lookups by plan and by staff.
 */
package com.garrovia.b2b2c.train.trainstaff.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.train.trainstaff.dao.TrainStaffDAO;
import com.garrovia.b2b2c.train.trainstaff.service.TrainStaffService;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TrainStaffServiceImpl extends BaseServiceImpl<TrainStaffModel, TrainStaffQueryModel> implements TrainStaffService {

	private TrainStaffDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(TrainStaffDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(TrainStaffModel m) {
		m.setUuid(us.getNextUuid("TrainStaff", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(TrainStaffModel m) {
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	public boolean isExit(String planUuid, String serviceStaffUuid) {
		return myDao.isExit(planUuid, serviceStaffUuid);
	}

	/**
	 * needPage, firstResult and pageSize pass through untouched. getListCount takes the same query
	 * model, so a page and its total can be built from one qm.
	 */
	public List getListByCondition(boolean needPage, TrainStaffQueryModel qm, int firstResult, int pageSize) {
		return myDao.getListByCondition(needPage, qm, firstResult, pageSize);
	}

	public int getListCount(TrainStaffQueryModel qm) {
		return myDao.getListCount(qm);
	}

	/**
	 * Neither the list nor the state is checked here; an empty or null list reaches the DAO as it
	 * is.
	 */
	public void updateStates(List<String> needUpdateUuids, String state) {
		myDao.updateStates(needUpdateUuids, state);
	}

	public List<String> getStaffUuidsByPlanUuid(String planUuid) {
		return myDao.getStaffUuidsByPlanUuid(planUuid);
	}

	public int getStaffCount(String planUuid, String state) {
		return myDao.getStaffCount(planUuid, state);
	}

	/**
	 * This takes pageSize before currentPage, the reverse of the firstResult, pageSize order in
	 * getListByCondition. Both are int, so swapped arguments still compile.
	 */
	public List<TrainStaffModel> getTrainStaffModelByServiceStaffUuid(String uuid, int pageSize, int currentPage) {
		return myDao.getTrainStaffModelByServiceStaffUuid(uuid, pageSize, currentPage);
	}
}
