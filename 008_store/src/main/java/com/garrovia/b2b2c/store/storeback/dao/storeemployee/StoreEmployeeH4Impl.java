/*
 * Hibernate data access for store employees. It narrows the generic list queries to the logged-in
 * store account's employees with adminemployee "0" and delFlag "1", and finds one employee, or its
 * uuid, by an identifier that may be a login name, mobile or email.
 */
package com.garrovia.b2b2c.store.storeback.dao.storeemployee;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository("StoreBackEmployeeH4Impl")
public class StoreEmployeeH4Impl extends BaseH4Impl<StoreEmployeeModel, StoreEmployeeQueryModel> implements StoreEmployeeDAO {

    /**
     * The named parameters added here must be bound in setAppendHqlValue, or the query fails when
     * run.
     */
    @Override
    public String getAppendHql(StoreEmployeeQueryModel qm) {
        StringBuffer hql = new StringBuffer("");
        hql.append(" and o.accountUuid =:accountUuid ");
        hql.append(" and o.adminemployee =:adminemployee ");
        hql.append(" and o.delFlag =:delFlag ");
        hql.append(super.getAppendHql(qm));
        return hql.toString();
    }

    @Override
    protected void setAppendHqlValue(StoreEmployeeQueryModel qm, Query q) {
        // The account filter comes from the logged-in store user, so any accountUuid set on qm
        // does not affect it.
        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();
        q.setString("accountUuid",accountUuid);
        q.setString("adminemployee", "0");
        q.setString("delFlag", "1");

    }

    @Override
    public StoreEmployeeModel getStoreEmployeeByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail) {

        StringBuffer hql = new StringBuffer();
        hql.append(" from StoreEmployeeModel e where 1=1 ");
        // Admin employees (adminemployee "1") match on login name, mobile or email; all others
        // match on login name only, so a non-admin's mobile number finds nothing.
        hql.append(" and  (((e.loginName =:loginNameOrMobileOrEmail or e.mobile =:loginNameOrMobileOrEmail or e.email =:loginNameOrMobileOrEmail) and e.adminemployee =:adminemployee )");
        hql.append(" or (e.loginName =:loginNameOrMobileOrEmail and e.adminemployee !=:adminemployee))");

        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("loginNameOrMobileOrEmail", loginNameOrMobileOrEmail);
        query.setString("adminemployee", "1");

        // uniqueResult throws if more than one row matches, and yields null when none does.
        Object object = query.uniqueResult();
        if(object!=null){
            return (StoreEmployeeModel)object;
        }

        return null;
    }


    /**
     * Uses the same condition as the full lookup above; keep both in step, since a caller may
     * resolve the uuid here and then load by it.
     */
    @Override
    public String getStoreEmployeeUuidByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail) {

        StringBuffer hql = new StringBuffer();
        hql.append(" select e.uuid from StoreEmployeeModel e where 1=1 ");
        hql.append(" and  (((e.loginName =:loginNameOrMobileOrEmail or e.mobile =:loginNameOrMobileOrEmail or e.email =:loginNameOrMobileOrEmail) and e.adminemployee =:adminemployee )");
        hql.append(" or (e.loginName =:loginNameOrMobileOrEmail and e.adminemployee !=:adminemployee))");

        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("loginNameOrMobileOrEmail", loginNameOrMobileOrEmail);
        query.setString("adminemployee", "1");

        Object object = query.uniqueResult();
        if(object!=null){
            return (String)object;
        }

        return null;
    }
}
