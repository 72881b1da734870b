/*
 * Hibernate implementation of the privilege link DAO, building HQL strings and running them on the
 * session supplied by the base class.
 */
package com.garrovia.b2b2c.store.storeroleprivilegerel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreRolePrivilegeRelH4Impl extends BaseH4Impl<StoreRolePrivilegeRelModel, StoreRolePrivilegeRelQueryModel> implements StoreRolePrivilegeRelDAO {

    @Override
    public List<StoreRolePrivilegeRelModel> getAllPermitRelsByRoleUuid(String roleUuid) {
        // The 1=1 lets each condition be appended with a leading " and"; no delFlag condition is
        // added, so rows with any flag are returned.
        StringBuffer hql = new StringBuffer("select o from StoreRolePrivilegeRelModel o where 1=1");
        //角色uuid
        hql.append(" and o.roleUuid=:roleUuid");

        Query q = getH4Session().createQuery(hql.toString());
        q.setString("roleUuid",roleUuid);
        return q.list();
    }

    @Override
    public void removeAllRelPermitsByRoleUuid(String roleUuid) {
        // A bulk HQL delete physically removes every link of the role in one statement, bypassing
        // the soft delete in the service and any entities already loaded in the session.
        StringBuffer sb = new StringBuffer("delete from StoreRolePrivilegeRelModel o where o.roleUuid = :roleUuid");

        Query q = getH4Session().createQuery(sb.toString());
        q.setString("roleUuid", roleUuid);
        q.executeUpdate();
    }

    @Override
    public List<StoreRolePrivilegeRelModel> getStoreRolePrivilegeRelModelsByEmployeeUuid(String employeeUuid) {
        StringBuffer hql = new StringBuffer();
        // The subquery collects every role the employee holds; an employee with no roles gets an
        // empty list.
        hql.append( "select distinct srmr from StoreRolePrivilegeRelModel srmr where srmr.roleUuid in " );
        hql.append( "( select distinct errm.roleUuid from StoreEmployeeRoleRelModel errm " );
        hql.append( " where errm.employeeUuid =:employeeUuid )" );

        Query query = getH4Session().createQuery(hql.toString());
        query.setString("employeeUuid", employeeUuid);

        return query.list();

    }


}
