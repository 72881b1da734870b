/*
 * Declares the service-layer operations on plan-to-staff rows, with the same signatures as
 * TrainStaffDAO, on top of the generic BaseService operations.
 */
package com.garrovia.b2b2c.train.trainstaff.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffQueryModel;

import java.util.List;

public interface TrainStaffService extends BaseService<TrainStaffModel, TrainStaffQueryModel>{

	public boolean isExit(String planUuid, String serviceStaffUuid);

	// 获取已选择员工
	public List getListByCondition(boolean needPgae, TrainStaffQueryModel trainStaffQueryModel, int firstResult, int pgeSize);

	/**
	 * Counts the rows getListByCondition would return without paging, for the same query model.
	 */
	public int getListCount(TrainStaffQueryModel trainStaffQueryModel);

	/**
	 * Sets the same state value on every row whose uuid is in the list.
	 */
	public void updateStates(List<String> needUpdateUuids, String state);

	// 根据培训计划uuid找出该培训计划所有的服务人员id
	public List<String> getStaffUuidsByPlanUuid(String planUuid);

	// 根据是否评论，获得学习了该培训计划的员工人数
	public int getStaffCount(String planUuid, String state);
		
	// 根据员工id获得某员工所有的培训计划
	public List<TrainStaffModel> getTrainStaffModelByServiceStaffUuid(String uuid, int pageSize, int currentPage);
	
}
