/*
 * Hibernate DAO for store accounts. The two protected hooks add a filter and sort fragment to
 * generic queries and bind its parameter. Both use the same emptiness test, because Hibernate
 * rejects a named parameter that is left unbound, or one that is bound but does not appear in the
 * query. The remaining methods run their own HQL on the session: a bulk domain update, an exact
 * name check and substring searches on store uuid or name.
 */
package com.garrovia.b2b2c.store.storeaccount.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreAccountH4Impl extends BaseH4Impl<StoreAccountModel, StoreAccountQueryModel> implements StoreAccountDAO {


    @Override
    protected String getAppendHql(StoreAccountQueryModel qm) {
        StringBuffer hql = new StringBuffer();
        if(!StringUtil.isEmpty(qm.getStoreNoOrStoreName())){
            hql.append(" and (o.storeUuid like:storeNoOrStoreName or o.storeName like:storeNoOrStoreName)");
        }
        String sortName = qm.getSortName();
        // The sort name is concatenated into the HQL, so only dotted identifier paths such as a.b
        // are accepted; otherwise no order clause is added. A direction is appended only when it
        // is asc or desc, in any letter case.
        if (isPropertyPath(sortName)) {
            hql.append(" order by o."+sortName);
            String sortType = qm.getSortType();
            if ("asc".equalsIgnoreCase(sortType) || "desc".equalsIgnoreCase(sortType)) {
                hql.append(" "+sortType);
            }
        }
        return hql.toString();
    }

    private static boolean isPropertyPath(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        // The limit of -1 keeps trailing empty pieces, so a.b. splits into a, b and an empty part
        // and is rejected, as are a..b and .a.
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void setAppendHqlValue(StoreAccountQueryModel qm, Query q) {
        if(!StringUtil.isEmpty(qm.getStoreNoOrStoreName())){
            // abc becomes %abc%, which gives a substring match on either column; a % or _ typed by
            // the user also acts as a wildcard.
            q.setString("storeNoOrStoreName", "%"+qm.getStoreNoOrStoreName()+"%");
        }
    }

    @Override
    public void setDomain(String uuid, String domain) {
        // This is a bulk HQL update: it changes the row directly, leaves any instance already
        // loaded in the session as it was, and does nothing if no row has that uuid.
        StringBuffer hql = new StringBuffer("update StoreAccountModel s set s.storeDomain =:domain where s.uuid =:uuid ");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("uuid", uuid);
        query.setString("domain", domain);
        query.executeUpdate();
    }

    @Override
    public boolean isStoreNameExist(String storeName) {
        // A null or empty name returns false without a query; otherwise any row with exactly that
        // name counts as a match.
        if (!StringUtil.isEmpty(storeName)) {
            StringBuffer hql = new StringBuffer("select a.uuid from StoreAccountModel a where a.storeName =:storeName");
            Query query = this.getH4Session().createQuery(hql.toString());
            query.setString("storeName", storeName);
            List<String> list = query.list();
            if (null != list && list.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<StoreAccountModel> getStoreAccountModelByStoreNoOrStoreName(String storeNoOrStoreName) {
        // There is no emptiness test here: an empty argument becomes %% and matches every row
        // whose store uuid or name is non-null.
        StringBuffer hql = new StringBuffer("from StoreAccountModel a where 1=1");
        hql.append(" and (a.storeUuid like:storeNoOrStoreName or a.storeName like:storeNoOrStoreName) ");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("storeNoOrStoreName", "%"+storeNoOrStoreName+"%");
        return query.list();
    }

    @Override
    public List<String> getStoreAccountModelUuidByStoreNoOrStoreName(String storeNoOrStoreName) {
        StringBuffer hql = new StringBuffer("select a.uuid from StoreAccountModel a where 1=1");
        hql.append(" and (a.storeUuid like:storeNoOrStoreName or a.storeName like:storeNoOrStoreName) ");
        Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("storeNoOrStoreName", "%"+storeNoOrStoreName+"%");
        return query.list();
    }
}
