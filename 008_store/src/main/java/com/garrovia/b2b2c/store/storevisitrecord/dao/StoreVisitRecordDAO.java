/*
 * Data access contract for visit records, extending the base CRUD DAO with lookups keyed by a
 * store uuid. Each lookup comes in two forms: one returns record uuids and the other returns full
 * records.
 */
package com.garrovia.b2b2c.store.storevisitrecord.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordQueryModel;

import java.util.List;

public interface StoreVisitRecordDAO extends BaseDAO<StoreVisitRecordModel, StoreVisitRecordQueryModel> {
    /**
     * In the shown implementations the argument is matched against the record's storeUuid.
     */
    public List<StoreVisitRecordModel> getRecordsByStoreUuid(String productUuid);
    public List<String> getRecordUuidssByStoreUuid(String productUuid);

    /**
     * 查询一个商铺的商家所有历史拜访记录和申请入驻时的拜访记录
     * @param storeOrApplyUuid 商铺主键或者是申请入驻审批流程主键
     */
    public List<String> getRecordUuids(String storeOrApplyUuid);
    /**
     * 查询一个商铺的商家所有历史拜访记录和申请入驻时的拜访记录
     * @param storeOrApplyUuid 商铺主键或者是申请入驻审批流程主键
     */
    public List<StoreVisitRecordModel> getRecords(String storeOrApplyUuid);
}
