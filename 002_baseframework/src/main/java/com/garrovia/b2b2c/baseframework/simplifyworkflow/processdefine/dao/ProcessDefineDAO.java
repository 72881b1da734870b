/*
 * Data-access contract for process definitions, inheriting every operation from BaseDAO typed to
 * the definition entity and query model.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineQueryModel;

public interface ProcessDefineDAO extends BaseDAO<ProcessDefineModel,ProcessDefineQueryModel>{
	
}
