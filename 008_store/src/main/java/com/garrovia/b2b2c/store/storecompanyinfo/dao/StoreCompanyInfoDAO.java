package com.garrovia.b2b2c.store.storecompanyinfo.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoQueryModel;

/**
 * Adds lookups by store account uuid and store uuid, plus an introduction-only update, to the base
 * CRUD DAO.
 */
public interface StoreCompanyInfoDAO extends BaseDAO<StoreCompanyInfoModel, StoreCompanyInfoQueryModel>{
	
	/**
	 * 根据登录名查询店铺信息
	 * @param accountUuid
	 * @return
	 */
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(String accountUuid);	
	/**
	 * 根据店铺id获取店铺注册信息
	 * @param storeUuid
	 * @return
	 */
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreUuid(String storeUuid); 
	
	/**
	 * 根据店铺id修改店铺基本信息
	 * @param uuid
	 * @param introduction
	 */
	public void updateCompanyIntroductionByUuid(String uuid,String introduction);
	/**
	 * 根据店铺登录名得到店铺基本信息
	 * @param accountUuid
	 * @return
	 */
	public String  getStoreCompanyInfoUuidByStoreAccountUuid(String accountUuid) ;	
	/**
	 * 根据店铺id得到店铺基本信息
	 * @param storeUuid
	 * @return
	 */
	public String getStoreCompanyInfoUuidByStoreUuid(String storeUuid); 

}
