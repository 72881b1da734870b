package com.garrovia.b2b2c.store.storecompanyinfo.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoQueryModel;

import org.springframework.web.multipart.MultipartFile;

/**
 * Store company info service; lookups and updates go through the cached DAO.
 */
public interface StoreCompanyInfoService extends BaseService<StoreCompanyInfoModel, StoreCompanyInfoQueryModel>{
	
	//get storeCompanyInfo by store accountUuid
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(String accountUuid);	

	//get storeCompanyInfo by store uuid
	public StoreCompanyInfoModel getStoreCompanyInfoByStoreUuid(String storeUuid); 
	
	//update storeCompanyInfo data by store uuid
	public void updateCompanyIntroductionByUuid(String uuid,String introduction);
	
	//update storeCompanyInfo data by model
	public void updateCompanyInfo(StoreCompanyInfoModel model,MultipartFile[] files);
	
}
