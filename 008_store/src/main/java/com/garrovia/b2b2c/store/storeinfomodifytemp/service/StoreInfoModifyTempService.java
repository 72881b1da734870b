/*
 * Declares lookups of StoreInfoModifyTempModel records by account uuid alone, or by account uuid
 * together with a mobile number or an email. These sit on top of the generic CRUD methods
 * inherited from BaseService.
 */
package com.garrovia.b2b2c.store.storeinfomodifytemp.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempQueryModel;

/**
 * 商户基本信息变更临时信息
 * 
 */
public interface StoreInfoModifyTempService extends BaseService<StoreInfoModifyTempModel, StoreInfoModifyTempQueryModel> {

	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuid(String accountUuid);
	
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndMobile(String accountUuid, String mobile);
	
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndEmail(String accountUuid, String email);

}
