package com.garrovia.b2b2c.store.storeemployee.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

/**
 * Frozen state lives in state: frooze writes "1", unfrooze writes "0" and clears the login error
 * count. resetPassword's first argument reaches the DAO as an account uuid, and mobile receives
 * the new plain password.
 */
public interface StoreEmployeeService extends BaseService<StoreEmployeeModel,StoreEmployeeQueryModel>{
	
	/**
	 * 验证登录名是否存在
	 * 
	 * @param loginName
	 * @return
	 */
	public boolean isNameExist(String loginName);
	
	/**
	 * 验证店铺名是否存在
	 * 
	 * @param storeName
	 * @return
	 */
	public boolean isStoreNameExist(String storeName);
	
	/**
	 * 验证手机号是否存在
	 * 
	 * @param mobile
	 * @return
	 */
	public boolean isMobileExist(String mobile);
	
	/**
	 * 验证邮箱是否存在
	 * 
	 * @param email
	 * @return
	 */
	public boolean isEmailExist(String email);
	
	/**
	 * 店铺列表显示员工信息
	 * @param uuid
	 * @return
	 */
	public StoreEmployeeModel getStoreEmployeeByStoreUuid(String uuid);
	
	/**
	 * 得到店铺员工,根据account表的外键
	 * 
	 * @param accountUuid
	 * @return
	 */
	public StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(String accountUuid);
	
	/**
	 * 店员重置密码
	 * 
	 * @param uuid
	 */
	public void resetPassword(String uuid,String mobile);
	
	/**
	 * 冻结
	 * 
	 * @param uuid
	 */
	public void frooze(String uuid);
	
	/**
	 * 解冻
	 * 
	 * @param uuid
	 */
	public void unfrooze(String uuid);
	
}
