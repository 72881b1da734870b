/*
 * Service contract for process definitions: the BaseService operations typed to the definition
 * models, plus getProcessDef, which returns one definition for a given id string.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineQueryModel;

public interface ProcessDefineService extends BaseService<ProcessDefineModel,ProcessDefineQueryModel>{
	ProcessDefineModel getProcessDef(String id);
}
