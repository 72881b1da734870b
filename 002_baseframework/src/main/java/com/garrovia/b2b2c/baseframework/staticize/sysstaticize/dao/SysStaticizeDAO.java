package com.garrovia.b2b2c.baseframework.staticize.sysstaticize.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeQueryModel;

/**
 * 接口
 **/
public interface SysStaticizeDAO extends BaseDAO<SysStaticizeModel, SysStaticizeQueryModel> {
}
