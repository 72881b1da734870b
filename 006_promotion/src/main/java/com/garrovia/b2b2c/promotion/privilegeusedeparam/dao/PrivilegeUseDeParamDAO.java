/*
 * Adds two lookups to the base CRUD DAO by privilegeUseDefineUuid, one returning the whole entity
 * and one only its uuid, implemented by both the Hibernate and cache classes.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamQueryModel;

public interface PrivilegeUseDeParamDAO extends BaseDAO<PrivilegeUseDeParamModel, PrivilegeUseDeParamQueryModel>{
	
    public PrivilegeUseDeParamModel getPriUseDeParamModelByProUuid(String PrivilegeDefindeUuid);

    public String getPriUseDeParamUuidByProUuid(String PrivilegeDefindeUuid) ;

}
