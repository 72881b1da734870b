/*
 * Declares the persistence operations for rows that link training plans to service staff, on top
 * of the generic CRUD operations inherited from BaseDAO. TrainStaffH4Impl implements them with HQL
 * queries.
 */
package com.garrovia.b2b2c.train.trainstaff.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffQueryModel;

import java.util.List;

public interface TrainStaffDAO extends BaseDAO<TrainStaffModel, TrainStaffQueryModel>{

	/**
	 * True when at least one row pairs the given plan with the given staff member.
	 */
	public boolean isExit(String planUuid, String serviceStaffUuid);

	// 获取已选择员工
	public List getListByCondition(boolean needPgae, TrainStaffQueryModel trainStaffQueryModel, int firstResult, int pgeSize);

	public int getListCount(TrainStaffQueryModel trainStaffQueryModel);

	public void updateStates(List<String> needUpdateUuids, String state);

	// 根据培训计划id找出该培训计划所有的服务人员id
	public List<String> getStaffUuidsByPlanUuid(String planUuid);

	// 根据是否评论，获得学习了该培训计划的员工人数
	public int getStaffCount(String planUuid, String state);

	// 根据员工id获得某员工所有的培训计划
	public List<TrainStaffModel> getTrainStaffModelByServiceStaffUuid(String uuid, int pageSize, int currentPage);
	
}
