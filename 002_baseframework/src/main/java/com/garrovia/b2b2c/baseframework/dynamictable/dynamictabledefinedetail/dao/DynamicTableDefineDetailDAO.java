/*
 * Declares data access for field definition detail rows: the generic BaseDAO operations plus a
 * lookup of all detail rows that belong to one dynamic table id.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo.DynamicTableDefineDetailModel;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo.DynamicTableDefineDetailQueryModel;

import java.util.List;

/**
 * 动态表字段配置明细  接口
 */
public interface DynamicTableDefineDetailDAO extends BaseDAO<DynamicTableDefineDetailModel, DynamicTableDefineDetailQueryModel> {
    List<DynamicTableDefineDetailModel> getDefineDetailsByDefineId(String defineId);
}
