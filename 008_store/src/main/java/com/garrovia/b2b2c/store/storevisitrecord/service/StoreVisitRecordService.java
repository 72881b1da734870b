/*
 * Service contract for visit records, adding two record-list lookups to the base CRUD service: one
 * by store uuid and one by a store or apply uuid.
 */
package com.garrovia.b2b2c.store.storevisitrecord.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordQueryModel;

import java.util.List;

public interface StoreVisitRecordService extends BaseService<StoreVisitRecordModel, StoreVisitRecordQueryModel> {
    public List<StoreVisitRecordModel> getRecordsByStoreUuid(String productUuid);
    /**
     * 查询一个商铺的商家所有历史拜访记录和申请入驻时的拜访记录
     */
    public List<StoreVisitRecordModel> getRecords(String storeOrApplyUuid);
}
