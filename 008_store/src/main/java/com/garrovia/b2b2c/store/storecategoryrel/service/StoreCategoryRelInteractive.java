/*
 * Service contract for store-category relations: base CRUD plus account-scoped lookups and
 * addCategory, which replaces an account's assigned categories.
 */
package com.garrovia.b2b2c.store.storecategoryrel.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;

import java.util.List;

public interface StoreCategoryRelInteractive extends BaseService<StoreCategoryRelModel, StoreCategoryRelQueryModel> {
    /**
     * 根据店铺帐号Uuid 查询 开通服务分类
     * @param accountUuid
     * @return
     */
    List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid);
    /**
     * 给店铺分配服务类别
     * @param categoryUuids
     */
    void addCategory(String[] categoryUuids, String accountUuid);

    /**
     * Gives relation row uuids, unlike the method below, which gives the category uuids those rows
     * point to.
     */
    List<String> getStoreCategoryRelUuidsByStoreAccountUuid(String accountUuid);

    /**
     * 根据店铺帐号Uuid 查询 开通服务分类Uuid
     * @param accountUuid
     * @return
     */
    List<String> getStoreCategoryUuidsByStoreAccountUuid(String accountUuid);
}
