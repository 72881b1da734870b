/*
 * Store account data access contract that adds to the generic CRUD DAO a domain update, an exact
 * store-name existence check, and a substring search by store number or name that returns either
 * models or uuids.
 */
package com.garrovia.b2b2c.store.storeaccount.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;

import java.util.List;

public interface StoreAccountDAO extends BaseDAO<StoreAccountModel, StoreAccountQueryModel> {

    void setDomain(String uuid, String domain);

    boolean isStoreNameExist(String storeName);

    List<StoreAccountModel> getStoreAccountModelByStoreNoOrStoreName(String storeNoOrStoreName);

    List<String> getStoreAccountModelUuidByStoreNoOrStoreName(String storeNoOrStoreName);
}
