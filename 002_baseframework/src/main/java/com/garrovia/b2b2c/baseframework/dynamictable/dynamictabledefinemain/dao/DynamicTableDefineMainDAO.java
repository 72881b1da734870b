/*
 * Data access contract for main definition rows, built on the generic BaseDAO operations including
 * setDataDeleteFlag, which takes a row uuid and a delete flag.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.vo.DynamicTableDefineMainModel;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.vo.DynamicTableDefineMainQueryModel;

public interface DynamicTableDefineMainDAO extends BaseDAO<DynamicTableDefineMainModel, DynamicTableDefineMainQueryModel> {
    void setDataDeleteFlag(String uuid,int delFlag);
}
