/*
 * Service contract for the key-value data attached to a process instance: insert a map of data ids
 * to values, insert-or-update such a map, and load all values of one instance keyed by data id.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceQueryModel;

import java.util.Map;

public interface DataInstanceService extends BaseService<DataInstanceModel, DataInstanceQueryModel> {
    public void addBatch(String piUuid, Map<String, String> mapDataFields);
    public void addOrUpdateBatch(String piUuid, Map<String, String> mapDataFields);
    public Map<String, DataInstanceModel> getDataInstanceByPiUuid(String piUuid);
}
