/*
 * Hibernate implementation of the store employee queries, written as HQL with named parameters on
 * the base class's session. The existence checks answer true when any uuid matches. The
 * admin-employee lookups filter on adminemployee 1 and expect at most one row. The password reset
 * is a bulk HQL update on the account's admin employee. The listing queries pick employees by
 * state string 1.
 */
package com.garrovia.b2b2c.store.storeemployee.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreEmployeeH4Impl extends BaseH4Impl<StoreEmployeeModel, StoreEmployeeQueryModel> implements StoreEmployeeDAO {

    @Override
    public boolean isNameExist(String loginName) {
        // An empty login name returns false without querying, so blank input is never reported as
        // taken.
        if (!StringUtil.isEmpty(loginName)) {
            StringBuffer hql = new StringBuffer("select e.uuid from StoreEmployeeModel e where e.loginName =:loginName ");
            Query query = this.getH4Session().createQuery(hql.toString());
            query.setString("loginName", loginName);
            // Any number of matches, duplicates included, counts as existing.
            List<String> list = query.list();
            if (list != null && list.size() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isStoreNameExist(String storeName) {
        if (!StringUtil.isEmpty(storeName)) {
            // Store names are checked on the store account entity, not on employees.
            StringBuffer hql = new StringBuffer("select a.uuid from StoreAccountModel a where a.storeName =:storeName ");
            Query query = this.getH4Session().createQuery(hql.toString());
            query.setString("storeName", storeName);
            List<String> list = query.list();
            if (list != null && list.size() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isMobileExist(String mobile) {
        if (!StringUtil.isEmpty(mobile)) {
            StringBuffer hql = new StringBuffer("select e.uuid from StoreEmployeeModel e where e.mobile =:mobile ");
            Query query = this.getH4Session().createQuery(hql.toString());
            query.setString("mobile", mobile);
            List<String> list = query.list();
            if (list != null && list.size() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isEmailExist(String email) {
        if (!StringUtil.isEmpty(email)) {
            StringBuffer hql = new StringBuffer("select e.uuid from StoreEmployeeModel e where e.email =:email ");
            Query query = this.getH4Session().createQuery(hql.toString());
            query.setString("email", email);
            List<String> list = query.list();
            if (list != null && list.size() > 0) {
                return true;
            }
        }

        return false;
    }

    protected String getMultiSelect() {
        return ",c,a ";
    }

    @Override
    public StoreEmployeeModel getStoreEmployeeByStoreUuid(String storeUuid) {
        StringBuffer hql = new StringBuffer(" from StoreEmployeeModel s where s.storeUuid =:storeUuid and adminemployee =1");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("storeUuid", storeUuid);
        // uniqueResult gives null when no admin employee matches and throws when more than one
        // does.
        Object object = query.uniqueResult();
        if (object != null) {
            return (StoreEmployeeModel) object;
        }

        return null;
    }

    @Override
    public StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(String accountUuid) {
        StringBuffer hql = new StringBuffer(" from StoreEmployeeModel s where s.accountUuid =:accountUuid and adminemployee =1");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("accountUuid", accountUuid);
        Object object = query.uniqueResult();
        if (object != null) {
            return (StoreEmployeeModel) object;
        }

        return null;
    }

    @Override
    public void resetPassword(String accountUuid, String newPassword) {
        // The bulk update writes straight to the database, so already loaded entities and cached
        // copies keep the old password until they are evicted.
        StringBuffer hql = new StringBuffer("update StoreEmployeeModel e  set e.loginPasswd =:loginPasswd");
        hql.append(" where e.accountUuid =:accountUuid ");
        hql.append(" and e.adminemployee =:adminemployee ");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("loginPasswd", newPassword);
        query.setString("accountUuid", accountUuid);
        // Here the flag is bound as a string, while the select queries compare adminemployee with
        // the literal 1.
        query.setString("adminemployee", "1");
        query.executeUpdate();
    }

    @Override
    public String getStoreEmployeeLoginNameByUuid(String uuid) {
        StringBuffer sb = new StringBuffer(
                "select sem.loginName from StoreEmployeeModel sem where 1=1");
        sb.append(" and sem.uuid=:uuid");

        Query query = this.getH4Session().createQuery(sb.toString());
        query.setString("uuid", uuid);
        // The first login name found is returned; an unknown uuid gives an empty string.
        List list = query.list();

        String loginName = "";
        if (list != null && list.size() > 0) {
            loginName = (String) list.get(0);
            return loginName;
        }
        return loginName;

    }

    @Override
    public String getStoreEmployeeUuidByStoreAccountUuid(String accountUuid) {
        StringBuffer hql = new StringBuffer("select s.uuid from StoreEmployeeModel s where s.accountUuid =:accountUuid and adminemployee =1");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("accountUuid", accountUuid);
        Object object = query.uniqueResult();
        if (object != null) {
            return (String) object;
        }

        // Returns an empty string rather than null when the account has no admin employee; the
        // cache layer checks the result with StringUtil.isEmpty.
        return "";
    }

    @Override
    public String getStoreEmployeeUuidByStoreUuid(String storeUuid) {
        StringBuffer hql = new StringBuffer("select s.uuid from StoreEmployeeModel s where s.storeUuid =:storeUuid and adminemployee =1");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("storeUuid", storeUuid);
        Object object = query.uniqueResult();
        if (object != null) {
            return (String) object;
        }

        return "";
    }

    @Override
    public List<String> getFroozeStoreEmployeeUuids() {
        // Matches state string 1 across all employees, not only admin ones.
        StringBuffer hql = new StringBuffer("select s.uuid from StoreEmployeeModel s where s.state =:state");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("state", "1");
        List<String> list = query.list();
        return list;
    }

    @Override
    public List<StoreEmployeeModel> getFroozeStoreEmployee() {
        StringBuffer hql = new StringBuffer(" from StoreEmployeeModel s where s.state =:state");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("state", "1");
        // Loads whole entities in one query, whereas the cache layer lists uuids and resolves each
        // one through its cache.
        List<StoreEmployeeModel> list = query.list();
        return list;
    }
}
