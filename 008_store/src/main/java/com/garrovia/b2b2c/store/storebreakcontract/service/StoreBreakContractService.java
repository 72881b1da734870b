/*
 * Declares the service contract for break-contract records, taking the generic CRUD service
 * operations for the contract model and its query model.
 */
package com.garrovia.b2b2c.store.storebreakcontract.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;

public interface StoreBreakContractService extends
		BaseService<StoreBreakContractModel, StoreBreakContractQueryModel> {
}
