/*
 * Declares the store-employee calls other modules use: login-name lookups by employee uuid or
 * account uuid, a manual unfreeze, and a timed job that unfreezes employees; ordinary CRUD comes
 * from BaseService.
 */
package com.garrovia.b2b2c.store.storeemployee.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

public interface StoreEmployeeInteractiveService extends BaseService<StoreEmployeeModel,StoreEmployeeQueryModel>{

	/**
	 * 根据uuid获取店铺员工的登录名
	 * 
	 * @param uuid
	 * @return
	 */
	public String getStoreEmployeeLoginNameByUuid(String uuid);
	
	/**
	 * 得到店铺员工的登录名,根据account表的外键
	 * 
	 * @param accountUuid
	 * @return
	 */
	public String getLoginNameByAccountUuid(String accountUuid);
	
	/**
	 * 解冻
	 * 
	 * @param uuid
	 */
	public void unfrooze(String uuid);
	
	public void unfroozeJob(String uuid);

}
