/*
 * Read queries on store accounts: a substring lookup, a paged condition search with its count, the
 * store name for an account uuid, and the number of stores with a given audit status.
 */
package com.garrovia.b2b2c.store.storeaccount.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;

import java.util.List;

public interface StoreAccountInteractive extends BaseService<StoreAccountModel, StoreAccountQueryModel> {

    List<StoreAccountModel> getStoreAccountModelByStoreNoOrStoreName(String storeNoOrStoreName);

    /**
     * iDisplayStart and iDisplayLength are the offset and size of the page that is returned.
     */
    public List<StoreAccountModel> getByCondition(StoreAccountQueryModel qm, int iDisplayStart, int iDisplayLength);

    public int getCount(StoreAccountQueryModel qm);

    /**
     *用户uuid获取店铺名称
     */
    public String getStoreNameByAccountUuid(String accountUuid);

    /**
     *根据店铺审核类型查询该类型店铺数量
     */
    public int getStoreNumByAuditStatu(String auditStatus);

}
