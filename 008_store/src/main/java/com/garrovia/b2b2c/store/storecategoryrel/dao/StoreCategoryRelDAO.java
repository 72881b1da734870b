/*
 * Data-access contract for store-category relation rows: generic CRUD from BaseDAO plus lookups by
 * store account uuid that return whole rows, the relation rows' uuids, or the linked category
 * uuids.
 */
package com.garrovia.b2b2c.store.storecategoryrel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;

import java.util.List;

/**
 * @Desc: 店铺分类
 */
public interface StoreCategoryRelDAO extends BaseDAO<StoreCategoryRelModel,StoreCategoryRelQueryModel> {
    /**
     * 根据店铺帐号Uuid 查询 开通服务分类
     * @param accountUuid
     * @return
     */
    List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid);
    /**
     * Returns the relation rows' own uuids, which the cache layer feeds to getByUuid.
     */
    List<String> getStoreCategoryRelUuidsByStoreAccountUuid(String accountUuid);

    /**
     * 根据店铺帐号Uuid 查询 开通服务分类
     * @param accountUuid
     * @return
     */
    List<String> getStoreCategoryUuidsByStoreAccountUuid(String accountUuid);
}
