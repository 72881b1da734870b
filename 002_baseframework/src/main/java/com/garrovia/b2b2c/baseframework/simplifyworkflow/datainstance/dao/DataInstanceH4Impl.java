/*
 * Hibernate implementation of the data-instance DAO. Each batch method loops over its list and
 * hands every entity to the current session, with save for new rows and update for existing ones.
 * Nothing is flushed here, and an empty list does nothing.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo.DataInstanceQueryModel;

import java.util.List;

import org.hibernate.Session;
import org.springframework.stereotype.Repository;

@Repository
public class DataInstanceH4Impl extends BaseH4Impl<DataInstanceModel, DataInstanceQueryModel> implements DataInstanceDAO {
    public void addBatch(List<DataInstanceModel> list) {
        Session s=getH4Session();
        for(DataInstanceModel dim:list){
            s.save(dim);
        }
    }

    public void updateBatch(List<DataInstanceModel> list) {
        Session s=getH4Session();
        for(DataInstanceModel dim:list){
            s.update(dim);
        }
    }
}
