/*
 * Hibernate implementation of the detail DAO: the inherited BaseH4Impl supplies the generic
 * operations and the session, and only the lookup by table id is written here.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo.DynamicTableDefineDetailModel;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo.DynamicTableDefineDetailQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 动态表字段配置明细 基于hibernate的实现
 */

@Repository
public class DynamicTableDefineDetailH4Impl extends BaseH4Impl<DynamicTableDefineDetailModel, DynamicTableDefineDetailQueryModel> implements DynamicTableDefineDetailDAO {

    @Override
    public List<DynamicTableDefineDetailModel> getDefineDetailsByDefineId(String defineId) {

        // Joins each detail to its main definition by defineMainUuid and filters on the main row's
        // defineTableId, so the argument is a table id, not a main uuid. Rows come highest
        // showIndex first, with ties ordered by uuid ascending.
        String hql="select o from DynamicTableDefineDetailModel o,DynamicTableDefineMainModel mo  where o.defineMainUuid=mo.uuid and mo.defineTableId=:defineTableId  order by o.showIndex desc,o.uuid asc";
        Query q =getH4Session().createQuery(hql);
        q.setString("defineTableId",defineId);
        List<DynamicTableDefineDetailModel> list=q.list();
        return list;
    }
}
