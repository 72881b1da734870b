/*
 * Runs the BeanShell scripts stored on activity and transfer definitions for one workflow, acting
 * as the engine's script-execution hook. Three of the methods (activity, performer, after) first
 * load the process instance's data instances, keyed by name, through swfInstance using the
 * activity instance's piUuid. They then copy the named values they need into a parameter map and
 * run the script with it. The transfer method runs its condition with no parameters. Script
 * results are turned into text by string concatenation and, where a boolean is needed, parsed with
 * Boolean.valueOf.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.order1test;

import com.garrovia.b2b2c.baseframework.simplifyworkflow.activitydefine.vo.ActivityDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.activityinstance.vo.ActivityInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.ExecuteProcessHelperService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.engine.impl.SwfInstanceServiceImpl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.utils.BeanShellRunScripts;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class Order1_1EPHServiceImpl implements ExecuteProcessHelperService{
	/**
	 * Injected by Spring; it supplies each instance's data values and is also handed to the after
	 * script.
	 */
	@Autowired
	private SwfInstanceServiceImpl swfInstance = null;

	public Object executeActivityImplementsScript(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
		Map<String, DataInstanceModel> mapDataInstance = this.swfInstance.getDataInstanceByPiUuid(aim.getPiUuid());
		// 传入参数
		Map<String,Object> mapParams = new HashMap<String, Object>();
		// The process instance must carry a data instance named orderUuid; otherwise get returns
		// null and getDataValue throws a NullPointerException.
		mapParams.put("orderUuid", mapDataInstance.get("orderUuid").getDataValue());
		Object retObj = BeanShellRunScripts.runScript(adm.getImplementationStr(), mapParams);
		return retObj;
	}

	public boolean executeTransferScript(TransferDefineModel tdm,
			ActivityInstanceModel aim) {
		// The condition expression gets a null parameter map, so it cannot read instance data
		// through parameters.
		Object retObj = BeanShellRunScripts.runScript(tdm.getConditionExpression(), null);
		// Concatenating first makes a null result the string "null", which parses to false; only
		// text equal to "true", ignoring case, yields true.
		return Boolean.valueOf(""+retObj);
	}

	public String executePerformerScript(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
	    Map<String, DataInstanceModel> mapDataInstance = this.swfInstance.getDataInstanceByPiUuid(aim.getPiUuid());
        // 传入参数
        Map<String,Object> mapParams = new HashMap<String, Object>();
        // Both userUuid and userType must exist as data instances of the process, or the lookup
        // fails with a NullPointerException.
        mapParams.put("userUuid", mapDataInstance.get("userUuid").getDataValue());
        mapParams.put("userType", mapDataInstance.get("userType").getDataValue());
		Object retObj = BeanShellRunScripts.runScript(adm.getPerfomerStr(), mapParams);
		// The performer is returned as text, so a null script result becomes the string "null".
		return ""+retObj;
	}

	public boolean executeAfterScript(ActivityDefineModel adm,
			ActivityInstanceModel aim) {
        Map<String, DataInstanceModel> mapDataInstance = this.swfInstance.getDataInstanceByPiUuid(aim.getPiUuid());
        // 传入参数
        Map<String,Object> mapParams = new HashMap<String, Object>();
        // The engine service itself is exposed so the after script can act on the workflow.
        mapParams.put("swfInstance", this.swfInstance);
        mapParams.put("piUuid", mapDataInstance.get("piUuid").getDataValue());
        Object retObj = BeanShellRunScripts.runScript(adm.getAfterImplStr(), mapParams);
        // As in executeTransferScript, only a result whose text is "true", ignoring case, counts
        // as success.
        return Boolean.valueOf(""+retObj);
	}

}
