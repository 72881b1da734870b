/*
 * Contract persistence: the base CRUD operations plus three lookups by store account uuid, which
 * return the contract, its uuid, or whether a valid one exists.
 */
package com.garrovia.b2b2c.store.storecontract.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;

public interface StoreContractDAO extends BaseDAO<StoreContractModel, StoreContractQueryModel> {

    public StoreContractModel getStoreContract(String accountUuid);
    
    public String getStoreContractUuid(String accountUuid);
    
    public boolean getValidStoreContract(String accountUuid);

}
