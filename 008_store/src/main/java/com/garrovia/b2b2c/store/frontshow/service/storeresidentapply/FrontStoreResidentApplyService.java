/*
 * Declares the storefront service for StoreResidentApplyModel records, adding a save operation to
 * BaseService's generic CRUD operations.
 */
package com.garrovia.b2b2c.store.frontshow.service.storeresidentapply;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

public interface FrontStoreResidentApplyService extends BaseService<StoreResidentApplyModel, StoreResidentApplyQueryModel> {

    /**
     * 保存
     *
     * @param m
     * @return
     */
    String save(StoreResidentApplyModel m);
}
