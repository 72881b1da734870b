/*
 * Hibernate lookups for a store's company info, by account uuid or by store uuid, plus an in-place
 * edit of the company introduction. Entity lookups take two steps: firstUuid finds the uuid of the
 * earliest live record, then the base getByUuid loads it. Both return null when nothing matches.
 */
package com.garrovia.b2b2c.store.storecompanyinfo.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 商家企业信息：Hibernate 实现，由 StoreCompanyInfoCacheImpl 包装
 */
@Repository
public class StoreCompanyInfoH4Impl extends BaseH4Impl<StoreCompanyInfoModel, StoreCompanyInfoQueryModel> implements StoreCompanyInfoDAO {

    @Override
    public StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(String accountUuid) {
        String uuid = getStoreCompanyInfoUuidByStoreAccountUuid(accountUuid);
        return uuid == null ? null : getByUuid(uuid);
    }

    @Override
    public StoreCompanyInfoModel getStoreCompanyInfoByStoreUuid(String storeUuid) {
        String uuid = getStoreCompanyInfoUuidByStoreUuid(storeUuid);
        return uuid == null ? null : getByUuid(uuid);
    }

    @Override
    public void updateCompanyIntroductionByUuid(String uuid, String introduction) {
        // A bulk HQL update writes the column directly. Entities already loaded in the session
        // keep their old introduction, no operator or time is stamped, and rows are matched by
        // uuid regardless of delFlag.
        Query q = getH4Session().createQuery("update StoreCompanyInfoModel o set o.companyIntroduct =:introduction where o.uuid =:uuid");
        q.setString("introduction", introduction);
        q.setString("uuid", uuid);
        q.executeUpdate();
    }

    @Override
    public String getStoreCompanyInfoUuidByStoreAccountUuid(String accountUuid) {
        return firstUuid("accountUuid", accountUuid);
    }

    @Override
    public String getStoreCompanyInfoUuidByStoreUuid(String storeUuid) {
        return firstUuid("storeUuid", storeUuid);
    }

    /** 一个商家只有一条企业信息，取第一条未删除的 */
    private String firstUuid(String property, String value) {
        // property is one of the two fixed names passed in this class. Sorting by opeTime and
        // keeping one result makes the earliest live record win when duplicates exist.
        Query q = getH4Session().createQuery("select o.uuid from StoreCompanyInfoModel o where o." + property + " =:value and o.delFlag =:delFlag order by o.opeTime");
        q.setString("value", value);
        q.setString("delFlag", "1");
        q.setMaxResults(1);
        List<String> list = q.list();
        // An empty result maps to null, which the entity lookups pass on without calling
        // getByUuid.
        return list.isEmpty() ? null : list.get(0);
    }
}
