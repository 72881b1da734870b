package com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo.SysDeptModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

/**
 * 平台部门
 */
public interface SysDeptService extends BaseService<SysDeptModel, SysDeptModel> {
}
