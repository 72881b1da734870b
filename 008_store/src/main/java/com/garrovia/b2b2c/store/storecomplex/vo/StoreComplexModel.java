/*
 * A composite value object that carries one store's account, employee, company info, basic
 * parameter set and finance account models together, along with category relation and location
 * strings. Each nested model is created when the object is constructed, and each string starts as
 * "", so getters return non-null values until a setter stores null. Setters swap in the given
 * reference as it is, and none of them validates or merges anything.
 */
package com.garrovia.b2b2c.store.storecomplex.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;


public class StoreComplexModel extends BaseModel{
   
	/**
	 * Created eagerly, so callers can fill nested fields through getStoreAccount() without
	 * creating the model first; the same holds for the other four nested models.
	 */
	private  StoreAccountModel storeAccount = new StoreAccountModel();
	
	private  StoreEmployeeModel storeEmployee = new StoreEmployeeModel();
	
	private  StoreCompanyInfoModel storeCompanyInfo = new StoreCompanyInfoModel();
	
	private  StoreBasicParamSetModel basicParamSet = new StoreBasicParamSetModel();
	
	private  StoreFinanceAccountModel storeFinanceAccount = new StoreFinanceAccountModel(); 
	
	/**
	 * The strings start as "" rather than null, so an unset value can be concatenated or compared
	 * without a null check.
	 */
	private  String  categoryRel = ""; 
	
	private  String  province = ""; 
	
	private  String  city = ""; 
	
	private  String  region = ""; 

	public String getCategoryRel() {
		return categoryRel;
	}

	public void setCategoryRel(String categoryRel) {
		this.categoryRel = categoryRel;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public StoreAccountModel getStoreAccount() {
		return storeAccount;
	}

	/**
	 * Replaces the whole nested reference, and any fields set earlier through the getter are
	 * dropped with the old object.
	 */
	public void setStoreAccount(StoreAccountModel storeAccount) {
		this.storeAccount = storeAccount;
	}

	public StoreEmployeeModel getStoreEmployee() {
		return storeEmployee;
	}

	public void setStoreEmployee(StoreEmployeeModel storeEmployee) {
		this.storeEmployee = storeEmployee;
	}

	public StoreCompanyInfoModel getStoreCompanyInfo() {
		return storeCompanyInfo;
	}

	public void setStoreCompanyInfo(StoreCompanyInfoModel storeCompanyInfo) {
		this.storeCompanyInfo = storeCompanyInfo;
	}

	public StoreBasicParamSetModel getBasicParamSet() {
		return basicParamSet;
	}

	public void setBasicParamSet(StoreBasicParamSetModel basicParamSet) {
		this.basicParamSet = basicParamSet;
	}

	public StoreFinanceAccountModel getStoreFinanceAccount() {
		return storeFinanceAccount;
	}

	public void setStoreFinanceAccount(StoreFinanceAccountModel storeFinanceAccount) {
		this.storeFinanceAccount = storeFinanceAccount;
	}

	

}
