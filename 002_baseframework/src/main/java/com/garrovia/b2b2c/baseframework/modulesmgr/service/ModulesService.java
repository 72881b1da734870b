package com.garrovia.b2b2c.baseframework.modulesmgr.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;

/**
 * <p>
 * Title: ModulesService.java
 * </p>
 * <p>
 * Description: 模块信息接口
 * </p>
 */

public interface ModulesService extends BaseService<ModulesModel, ModulesQueryModel> {

	/** 根据moduleId回去Modules模型对象 */
	public ModulesModel getModelById(final String moduleId);
}
