/*
 * Narrower service contract for store-category relations offering base CRUD, the by-account row
 * lookup and addCategory, without the uuid-only lookups.
 */
package com.garrovia.b2b2c.store.storecategoryrel.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelQueryModel;

import java.util.List;

public interface StoreCategoryRelService extends BaseService<StoreCategoryRelModel,StoreCategoryRelQueryModel>{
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
    void addCategory(String[] categoryUuids,String accountUuid);

}
