/*
 * Spring repository giving process-instance data access through BaseH4Impl, adding an HQL update
 * that closes an instance.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo.ProcessInstanceQueryModel;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ProcessInstanceH4Impl extends BaseH4Impl<ProcessInstanceModel,ProcessInstanceQueryModel> implements ProcessInstanceDAO{

    public void setPIOver(String piUuid) {
        // This bulk update writes the status directly without loading the entity; if no instance
        // has that uuid, no rows change.
        String hql = "update ProcessInstanceModel o set o.status=:status where o.uuid=:uuid";
        Map<String,Object> mapParams = new HashMap<String,Object>();
        // Stores STATUS_RUNOVER, the string "over".
        mapParams.put("status", ProcessInstanceModel.STATUS_RUNOVER);
        mapParams.put("uuid", piUuid);
        super.exeUpdate(hql, mapParams);
    }

}
