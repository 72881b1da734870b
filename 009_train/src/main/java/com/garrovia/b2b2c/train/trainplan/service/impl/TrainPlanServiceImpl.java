/*
 * Creates and updates training plans. Before delegating to BaseServiceImpl it fills the id from
 * UuidService under "TrainPlan", and the operator and time from the login user. The two counting
 * methods hand their arguments unchanged to the DAO held in myDao.
 */
package com.garrovia.b2b2c.train.trainplan.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.train.trainplan.dao.TrainPlanDAO;
import com.garrovia.b2b2c.train.trainplan.service.TrainPlanService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TrainPlanServiceImpl extends BaseServiceImpl<TrainPlanModel, TrainPlanQueryModel> implements TrainPlanService {

	private TrainPlanDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(TrainPlanDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(TrainPlanModel m) {
		m.setUuid(us.getNextUuid("TrainPlan", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(TrainPlanModel m) {
		// delFlag is set to "1" on every update, whatever value the incoming model carried.
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	/**
	 * addState is not checked here; null or empty values reach the DAO as they are.
	 */
	public int getTpCount(String addState) {
		return myDao.getTpCount(addState);
	}

	public int getPerNum(String addState, String state) {
		return myDao.getPerNum(addState, state);
	}
}
