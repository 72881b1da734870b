package com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo.SysDeptModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

/**
 * 平台部门 DAO接口
 */
public interface SysDeptDAO extends BaseDAO<SysDeptModel, SysDeptModel> {
}
