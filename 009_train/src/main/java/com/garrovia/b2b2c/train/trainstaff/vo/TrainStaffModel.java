/*
 * Maps one train_staff row linking a training plan uuid to a service staff uuid, with a score and
 * a state string. Hibernate builds these entities outside Spring, so the Spring-created component
 * instance injects the staff and plan services into static fields. The name and plan getters use
 * those services to look up related data on every call.
 */
package com.garrovia.b2b2c.train.trainstaff.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.servicestaff.servicestaff.service.ServicestaffService;
import com.garrovia.b2b2c.train.trainplan.service.TrainPlanService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Table(name="train_staff")
@Component
public class TrainStaffModel extends BaseModel {
	
	/**
	 * Static so that entity instances built by Hibernate share the services injected into the
	 * Spring bean; until that bean is created they stay null and the lookup getters below fail.
	 */
	@Transient
	private static ServicestaffService servicestaffService;
	@Transient
	private static TrainPlanService trainPlanService;
	//培训计划
	@Transient
	private TrainPlanModel trainPlanModel;
	
	@Autowired
	public void setServicestaffService(ServicestaffService servicestaffService) {
		TrainStaffModel.servicestaffService = servicestaffService;
	}
	
	@Autowired
	public void setTrainPlanService(TrainPlanService trainService) {
		TrainStaffModel.trainPlanService = trainService;
	}
	
	public TrainPlanModel getTrainPlanModel() {
		// Each call queries the plan service by trainPlanUuid; the field set through
		// setTrainPlanModel is not read here.
		return trainPlanService.getByUuid(this.trainPlanUuid);
	}

	public void setTrainPlanModel(TrainPlanModel trainPlanModel) {
		this.trainPlanModel = trainPlanModel;
	}
	//服务人员
	@Transient
	private String staffName;
	
	public String getStaffName() {
		// Each call resolves the name through the staff service from serviceStaffUuid; the value
		// passed to setStaffName is not returned.
		return servicestaffService.getServiceStaffNameByUuid(this.serviceStaffUuid);
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	//培训计划
	private String trainPlanUuid;
	//服务人员
	private String serviceStaffUuid;
	//员工成绩表
	private String score;
	//状态：是否评价
	private String state;
	
	//培训计划
	public void setTrainPlanUuid(String trainPlanUuid) {
		this.trainPlanUuid = trainPlanUuid;
	}

	public String getTrainPlanUuid() {
		return this.trainPlanUuid;
	}
	//服务人员
	public void setServiceStaffUuid(String serviceStaffUuid) {
		this.serviceStaffUuid = serviceStaffUuid;
	}

	public String getServiceStaffUuid() {
		return this.serviceStaffUuid;
	}
	//员工成绩
	public void setScore(String score) {
		this.score = score;
	}

	public String getScore() {
		return this.score;
	}
	//状态
	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}


	public String toString() {
		return super.toString() + " , Model" + this.getClass().getName() + "[trainPlanUuid="
				+ getTrainPlanUuid() + ",serviceStaffUuid=" + getServiceStaffUuid() + ",score=" + getScore()
				+ ",state=" + getState() + ",]";
	}
}
