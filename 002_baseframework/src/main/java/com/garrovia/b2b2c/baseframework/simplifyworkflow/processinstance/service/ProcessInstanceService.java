/*
 * Service contract for process instances: the BaseService operations plus setPIOver, which ends an
 * instance given its uuid.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceQueryModel;

public interface ProcessInstanceService extends BaseService<ProcessInstanceModel,ProcessInstanceQueryModel>{
    void setPIOver(String piUuid);
}
