/*
 * Spring service that answers workflow definition lookups for process, activity and transfer
 * definitions by passing each call to one of three injected services, with no logic of its own.
 * The instance engine uses it to walk a process graph: it finds a process by id or uuid, that
 * process's start activity, an activity by uuid and the transfers leaving an activity. Because the
 * class is @Transactional, each lookup joins the caller's transaction or opens one of its own.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.impl;

import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.service.ActivityDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.SwfDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.service.ProcessDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.service.TransferDefineService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SwfDefineServiceImpl implements SwfDefineService{
	@Autowired
	private ProcessDefineService pds;
	
	@Autowired
	private ActivityDefineService ads;
	
	@Autowired
	private TransferDefineService tds;

	/**
	 * start and pageShow go unchanged to the process service's paging call, so their exact meaning
	 * is decided there.
	 */
	public List<ProcessDefineModel> getProcessDefList(int start,int pageShow) {
		return pds.getAll(start,pageShow);
	}


	public ProcessDefineModel getProcessDef(String processId){
		return pds.getProcessDef(processId);
	}
	public ActivityDefineModel getActivityDef(String processDefineUuid,String activityId){
		return ads.getActivityDef(processDefineUuid, activityId);
	}
	
	
	public List<ActivityDefineModel> getAllActivities(String processUuid){
		return ads.getAllActivities(processUuid);
	}
	public List<ActivityDefineModel> getNextActivitys(String processUuid,String activityUuid){
		return ads.getNextActivitys(processUuid, activityUuid);
	}

	public ActivityDefineModel getStartActivityDefine(String processDefineUuid) {
		return ads.getStartActivityDefine(processDefineUuid);
	}

	public ProcessDefineModel getProcessDefineByUuid(String processDefineUuid) {
		return pds.getByUuid(processDefineUuid);
	}

	/**
	 * Returns the outgoing transfer definitions of an activity; the instance engine runs each
	 * one's condition script to decide which next activities to create.
	 */
	public List<TransferDefineModel> getNextTransfer(
			String fromActivityDefineUuid) {
		return tds.getNextTransfer(fromActivityDefineUuid);
	}
	
	public ActivityDefineModel getActivityDefineByUuid(String activityDefineUuid){
		return ads.getByUuid(activityDefineUuid);
	}
	
}
