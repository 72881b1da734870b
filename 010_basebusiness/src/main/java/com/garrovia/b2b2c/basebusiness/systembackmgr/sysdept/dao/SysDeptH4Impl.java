/*
 * Hibernate DAO for departments with no queries of its own; all data access is inherited from
 * BaseH4Impl for SysDeptModel.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo.SysDeptModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import org.springframework.stereotype.Repository;

@Repository
public class SysDeptH4Impl extends BaseH4Impl<SysDeptModel, SysDeptModel> implements SysDeptDAO {
}
