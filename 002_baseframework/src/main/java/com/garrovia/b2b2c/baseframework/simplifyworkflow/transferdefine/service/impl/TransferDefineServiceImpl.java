/*
 * Persistence service for transfer definitions, the links between workflow activities. It stamps
 * bookkeeping fields on create and update. getNextTransfer lists the transfers that leave one
 * activity, using a condition query with an EQ filter on fromActivityUuid.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.dao.TransferDefineDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.service.TransferDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TransferDefineServiceImpl extends BaseServiceImpl<TransferDefineModel, TransferDefineQueryModel> implements TransferDefineService {

	/**
	 * Typed DAO, needed for getByCondition.
	 */
	private TransferDefineDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(TransferDefineDAO dao) {
		this.myDao = dao;
		// The base CRUD and getNextTransfer share this one DAO.
		super.setDao(dao);
	}

	@Override
	public String create(TransferDefineModel m) {
		// The uuid comes from UuidService under the key "TransferDefine" with the argument 10.
		m.setUuid(us.getNextUuid("TransferDefine", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(TransferDefineModel m) {
		// Update only refreshes the operator and time.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public List<TransferDefineModel> getNextTransfer(String fromActivityUuid) {
		// An activity with no outgoing transfers gives an empty list, which the caller must
		// handle.
		TransferDefineQueryModel qm = new TransferDefineQueryModel();
		qm.setFromActivityUuid(fromActivityUuid);
		// fromActivityUuid acts as a filter only because it is registered here with EQ.
		qm.getMapCondition().put("fromActivityUuid", ConditionOpTypeEnum.EQ.getCode());
		// Only the direction is set; the sort column comes from the query model's default.
		qm.setSortType("asc");
		return myDao.getByCondition(qm);
	}
}
