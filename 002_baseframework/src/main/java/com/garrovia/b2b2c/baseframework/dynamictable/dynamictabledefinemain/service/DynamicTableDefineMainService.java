package com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.vo.DynamicTableDefineMainModel;
import com.garrovia.b2b2c.baseframework.dynamictable.dynamictabledefinemain.vo.DynamicTableDefineMainQueryModel;

/**
 * 动态表字段配置主 业务逻辑接口
 */

public interface DynamicTableDefineMainService extends BaseService<DynamicTableDefineMainModel, DynamicTableDefineMainQueryModel> {

}
