/*
 * Declares the service contract for field definition details: the generic BaseService operations
 * plus a lookup of the detail rows for a given dynamic table id.
 */
package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo.DynamicTableDefineDetailModel;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinedetail.vo.DynamicTableDefineDetailQueryModel;

import java.util.List;

/**
 * 动态表字段配置明细 业务逻辑接口
 */

public interface DynamicTableDefineDetailService extends BaseService<DynamicTableDefineDetailModel, DynamicTableDefineDetailQueryModel> {
    List<DynamicTableDefineDetailModel> getDefineDetailsByDefineId(String defineId);
}
