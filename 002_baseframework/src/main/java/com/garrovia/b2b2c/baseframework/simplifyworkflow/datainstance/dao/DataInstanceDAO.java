/*
 * Data-access contract for process data values: base CRUD plus batch insert and batch update of
 * DataInstanceModel lists that the caller has already built.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceQueryModel;

import java.util.List;

public interface DataInstanceDAO extends BaseDAO<DataInstanceModel, DataInstanceQueryModel> {
    public void addBatch(List<DataInstanceModel> list);
    public void updateBatch(List<DataInstanceModel> list);
}
