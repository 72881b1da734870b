/*
 * Declares the data-access contract for break-contract records, taking the CRUD and query methods
 * from the generic base DAO, typed with the contract model and its query model.
 */
package com.garrovia.b2b2c.store.storebreakcontract.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;

public interface StoreBreakContractDAO extends
		BaseDAO<StoreBreakContractModel, StoreBreakContractQueryModel> {

}
