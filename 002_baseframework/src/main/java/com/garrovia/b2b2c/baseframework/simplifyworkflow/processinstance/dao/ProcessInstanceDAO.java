/*
 * Data-access contract for process instances: the BaseDAO operations plus setPIOver, which marks
 * one instance finished.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceQueryModel;

public interface ProcessInstanceDAO extends BaseDAO<ProcessInstanceModel,ProcessInstanceQueryModel>{
    void setPIOver(String piUuid);
}
