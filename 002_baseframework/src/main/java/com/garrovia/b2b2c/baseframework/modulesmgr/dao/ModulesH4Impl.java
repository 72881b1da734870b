package com.garrovia.b2b2c.baseframework.modulesmgr.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/** 
 * The data access implementation, using Hibernate 4
 * <p>
 *
 */
@Repository
public class ModulesH4Impl extends BaseH4Impl<ModulesModel, ModulesQueryModel> implements ModulesDAO {

    /** 
	 * Constructor.
	 * <p>
	 */
    public ModulesH4Impl() {
    }

	
	/** 
	 * By the ID value of the reading data.
	 * <p>
	 *
	 * @param   moduleId     Id value.
	 * @return         The data model instance object.
	 */
    @Override
    public ModulesModel getModelById(String moduleId) {
    	// Matches on the moduleId property, which may not be the entity's primary key.
    	String hql="select o from ModulesModel o where o.moduleId=:moduleId";
		Query q=this.getH4Session().createQuery(hql);
		q.setString("moduleId", moduleId);
		// uniqueResult returns null when there is no row and throws when more than one row has
		// this moduleId.
		return (ModulesModel)q.uniqueResult();
    }

}
