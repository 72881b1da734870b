/*
 * Hibernate queries for a store account's business categories, returning whole relation rows,
 * their uuids or their category uuids. All three share one HQL query that differs only in its
 * select clause, keeps live rows (delFlag "1") and orders them by uuid.
 */
package com.garrovia.b2b2c.store.storecategoryrel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 商家经营类目：Hibernate 实现，由 StoreCategoryRelCacheImpl 包装
 */
@Repository
public class StoreCategoryRelH4Impl extends BaseH4Impl<StoreCategoryRelModel, StoreCategoryRelQueryModel> implements StoreCategoryRelDAO {

    @Override
    public List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid) {
        return byAccount("o", accountUuid);
    }

    @Override
    public List<String> getStoreCategoryRelUuidsByStoreAccountUuid(String accountUuid) {
        return byAccount("o.uuid", accountUuid);
    }

    @Override
    public List<String> getStoreCategoryUuidsByStoreAccountUuid(String accountUuid) {
        return byAccount("o.categoryUuid", accountUuid);
    }

    /**
     * select is one of the three fixed strings passed in this class, and the raw List lets each
     * caller receive its own element type. Because the filter and order match, the i-th entity,
     * uuid and category uuid describe the same row when read over unchanged data.
     */
    private List byAccount(String select, String accountUuid) {
        Query q = getH4Session().createQuery("select " + select + " from StoreCategoryRelModel o where o.accountUuid =:accountUuid and o.delFlag =:delFlag order by o.uuid");
        q.setString("accountUuid", accountUuid);
        q.setString("delFlag", "1");
        return q.list();
    }
}
