/*
 * Memcached-backed visit-record DAO, marked primary so it is chosen by default wherever a
 * StoreVisitRecordDAO is injected. Uuid lists always come straight from the wrapped dao. Each
 * record is then fetched one at a time through the inherited getByUuid, so record lists are built
 * here rather than read whole. init must run before any lookup, because it hands the client and
 * dao to the base class.
 */
package com.garrovia.b2b2c.store.storevisitrecord.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Repository
@Primary
public class StoreVisitRecordCacheImpl extends BaseMemcachedCache<StoreVisitRecordModel, StoreVisitRecordQueryModel> implements StoreVisitRecordDAO {

    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StoreVisitRecordDAO dao;

    /**
     * Runs only after both fields are injected, so the base class gets the injected values rather
     * than nulls.
     */
    @PostConstruct
    public void init() {
        setMcc(mcc);
        setDao(dao);
    }

    public StoreVisitRecordCacheImpl() {
        super("store/storevisitrecord");
    }

    /**
     * Returns null when the dao finds no uuids. Otherwise it returns the records in the order the
     * dao gave, skipping any uuid that getByUuid cannot resolve, so the list may be empty but is
     * not null.
     */
    @Override
    public List<StoreVisitRecordModel> getRecordsByStoreUuid(String storeUuid){
        List<String> uuids = this.getRecordUuidssByStoreUuid(storeUuid);
        if(uuids == null || uuids.size()<=0) {
            return null;
        }else{
            List<StoreVisitRecordModel> list = new ArrayList<StoreVisitRecordModel>();
            for(String uuid : uuids){
                StoreVisitRecordModel model = this.getByUuid(uuid);
                if(model != null){
                    list.add(model);
                }
            }
            return list;
        }
    }
    /**
     * Builds the list the same way as above, but takes its uuid list from getRecordUuids, whose
     * key may be a store uuid or an apply uuid.
     */
    @Override
    public List<StoreVisitRecordModel> getRecords(String storeOrApplyUuid) {
        List<String> uuids = this.getRecordUuids(storeOrApplyUuid);
        if(uuids == null || uuids.size()<=0) {
            return null;
        }else{
            List<StoreVisitRecordModel> list = new ArrayList<StoreVisitRecordModel>();
            for(String uuid : uuids){
                StoreVisitRecordModel model = this.getByUuid(uuid);
                if(model != null){
                    list.add(model);
                }
            }
            return list;
        }
    }
    /**
     * Not cached: each call goes straight to the wrapped dao.
     */
    @Override
    public List<String> getRecordUuidssByStoreUuid(String storeUuid){
        return dao.getRecordUuidssByStoreUuid(storeUuid);
    }
    @Override
    public List<String> getRecordUuids(String storeOrApplyUuid){
        return dao.getRecordUuids(storeOrApplyUuid);
    }
}
