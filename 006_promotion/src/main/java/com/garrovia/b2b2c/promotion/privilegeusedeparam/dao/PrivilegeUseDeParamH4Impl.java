/*
 * Hibernate implementation of the two definition-uuid lookups. Each builds an HQL query on
 * PrivilegeUseDeParamModel filtered by privilegeUseDefineUuid, binds the value as a named
 * parameter, and reads one row with uniqueResult. The entity lookup returns null when nothing
 * matches. The uuid lookup returns "" instead, which the cache layer tests with
 * StringUtil.isEmpty.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PrivilegeUseDeParamH4Impl
        extends
        BaseH4Impl<PrivilegeUseDeParamModel, PrivilegeUseDeParamQueryModel>
        implements PrivilegeUseDeParamDAO {

    public PrivilegeUseDeParamModel getPriUseDeParamModelByProUuid(String PrivilegeDefindeUuid) {
        StringBuffer hql = new StringBuffer(
                "select o from PrivilegeUseDeParamModel o ");
        hql.append("where o.privilegeUseDefineUuid=:privilegeUseDefineUuid ");
        Query q = getH4Session().createQuery(hql.toString());
        q.setParameter("privilegeUseDefineUuid", PrivilegeDefindeUuid);
        // uniqueResult gives null for no row and throws if more than one row matches, so each
        // definition uuid is expected to have at most one parameter row.
        Object obj = q.uniqueResult();
        if (obj!= null) {
            return (PrivilegeUseDeParamModel)obj;
        } else {
            return null;
        }
    }


    public String getPriUseDeParamUuidByProUuid(String PrivilegeDefindeUuid) {
        StringBuffer hql = new StringBuffer(
                "select o.uuid from PrivilegeUseDeParamModel o ");
        hql.append("where o.privilegeUseDefineUuid=:privilegeUseDefineUuid ");
        Query q = getH4Session().createQuery(hql.toString());
        q.setParameter("privilegeUseDefineUuid", PrivilegeDefindeUuid);
        Object obj = q.uniqueResult();
        if (obj!= null) {
            return (String)obj;
        } else {
            // An empty string, not null, signals no match to callers.
            return "";
        }
    }
}
