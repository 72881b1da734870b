/*
 * Declares the service operations on parameter rows linked to a user-defined privilege. Beyond the
 * generic operations inherited from BaseService, it adds saving and updating a row of parameter
 * values and fetching one row by its link uuid.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamQueryModel;

public interface PrivilegeUseDeParamService extends BaseService<PrivilegeUseDeParamModel, PrivilegeUseDeParamQueryModel>{
	
	/**
	 * 根据谓词定价uuid ， 与参数表的关联关系uuid ，新增参数表，以及保存该参数对应的条件表
	 * @param m
	 */
	public void saveParamValues(PrivilegeUseDeParamModel m);
	
	/**
	 * 修改参数表()即修改按钮
	 * @param m
	 */
	public void updateParamValues(PrivilegeUseDeParamModel m);
	
	/**
	 * 根据关联uuid获取参数对象
	 * @param proUuid
	 * @return
	 */
	public PrivilegeUseDeParamModel getPriUseDeParamModelByProUuid(String proUuid);
}
