package com.garrovia.b2b2c.baseframework.modulesmgr.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;

/** 
 * The data access layer interface.
 *
 */
public interface ModulesDAO extends BaseDAO<ModulesModel, ModulesQueryModel> {

    /** 
	 * By the ID value of the reading data.
	 * <p>
	 *
	 * @param   moduleId	Id value.
	 * @return	The data model instance object.
	 */
    ModulesModel getModelById(String moduleId);

}
