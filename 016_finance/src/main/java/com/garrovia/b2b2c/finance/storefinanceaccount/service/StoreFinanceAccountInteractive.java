/*
 * Finance account service that offers generic CRUD, lookup by merchant account, creation with
 * bookkeeping fields, and a check of the payment password against the stored digest.
 */
package com.garrovia.b2b2c.finance.storefinanceaccount.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;

public interface StoreFinanceAccountInteractive extends BaseService<StoreFinanceAccountModel, StoreFinanceAccountModel> {

	/** 商家账户的财务账户，没有时为 null */
	public StoreFinanceAccountModel getStoreFinanceAccountModelByAccount(String accountUuid);

	/** 新建商家时建立财务账户（accountUuid 由调用方设好） */
	public void createStoreFinanceAccountModel(StoreFinanceAccountModel m);

	/** 支付密码是否正确 */
	public boolean checkPassword(String password, String accountUuid);
}
