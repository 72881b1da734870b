/*
 * Data-access contract for pending store-info modification rows. It adds three single-row lookups:
 * by account alone, by account plus new mobile, and by account plus new email. Each returns null
 * when no row matches.
 */
package com.garrovia.b2b2c.store.storeinfomodifytemp.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempQueryModel;

public interface StoreInfoModifyTempDAO extends
		BaseDAO<StoreInfoModifyTempModel, StoreInfoModifyTempQueryModel> {

	/**
	 * 获取使用该账户的修改信息
	 * @param accountUuid
	 * @return
	 */
	 StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuid(String accountUuid);

	/**
	 * 通过账户唯一标识与新手机号查找修改信息
	 * @param accountUuid
	 * @param mobile
	 */
	StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndMobile(
			String accountUuid,String mobile);
    /**
     * 通过账户唯一标识与新邮箱查找修改信息
     * @param accountUuid
     * @param email
     */
	StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndEmail(String accountUuid,String email);
}
