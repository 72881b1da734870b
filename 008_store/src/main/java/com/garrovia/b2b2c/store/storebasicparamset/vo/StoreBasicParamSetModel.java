package com.garrovia.b2b2c.store.storebasicparamset.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * One row per store holds its switches, and each is a string flag where "0" means on or supported
 * and "1" means off.
 */
@Entity
@Table(name = "store_basic_param_set")
public class StoreBasicParamSetModel extends  BaseModel {

	/**
	 * All the SUPPORT and USE pairs share this encoding: "0" is yes and "1" is no. Compare against
	 * the constants, not against a boolean or an integer.
	 */
	public static final String SUPPORT_PICK_UP = "0";
	public static final String NOT_SUPPORT_PICK_UP = "1";
	
	public static final String SUPPORT_SUBSTORE = "0";
	public static final String NOT_SUPPORT_SUBSTORE = "1";
	
	public static final String SUPPORT_WHLESALE = "0";
	public static final String NOT_SUPPORT_WHLESALE = "1";
	
	public static final String USE_COE = "0";
	public static final String NOT_USE_COE = "1";
	
	public static final String USE_PICKUP = "0";
	public static final String NOT_USE_PICKUP = "1";
	
	public static final String USE_SUBSTORE = "0";
	public static final String NOT_USE_SUBSTORE = "1";
	
	public static final String USE_WHOLESALE = "0";
	public static final String NOT_USE_WHOLESALE = "1";
	/**
	 * 店铺ID
	 */
	private String storeUuid = "";

	/**
	 * 店铺走超市模式后支持门店自提 0为支持 1 为不支持
	 */
	private String canSupportPickup = NOT_SUPPORT_PICK_UP;

	/**
	 * 派单场景 0为支持 1 为不支持
	 */
	private String canSupportSubShop = NOT_SUPPORT_SUBSTORE;

	/**
	 * 是否支持批发 0为支持 1 为不支持
	 */
	private String canSupportWhlesale = NOT_SUPPORT_WHLESALE;

	/**
	 * 店铺类别uuid
	 */
	private String storeType = "";

	/**
	 * 查单员
	 */
	private String trackMan = "";

	/**
	 * 商品订单退回至角色uuid
	 */
	private String roleUuid = "";
	
	/**
	 * 默认值：1  0：启用，1停用
	 */
	private String useCod =NOT_USE_COE;
	
	/**
	 * 默认值：1  0：启用，1停用
	 */
	private String usePickUp =NOT_USE_PICKUP;
	
	/**
	 * 默认值：1  0：启用，1停用
	 */
	private String useSubStore =NOT_USE_SUBSTORE;
	
	/**
	 * 默认值：1  0：启用，1停用
	 */
	private String useWholesale =NOT_USE_WHOLESALE;
	
	/**
	 * 店铺admin账号
	 */
	private String accountUuid = "";

	/**
	 * 店铺服务
	 */
	private String storeService = "";
	
	/**
	 * Defaults to empty like the other text fields, so getters return "" rather than null for a
	 * new instance.
	 */
	private String qq = "";
	
	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}


	public String getStoreService() {
		return storeService;
	}

	public void setStoreService(String storeService) {
		this.storeService = storeService;
	}

	public String getAccountUuid() {
		return accountUuid;
	}

	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}
	/**
	 * 店铺uuid
	 * 
	 * @param storeUuid
	 */
	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	/**
	 * 店铺uuid
	 * 
	 * @return
	 */
	public String getStoreUuid() {
		return this.storeUuid;
	}

	/**
	 * 店铺走超市模式后支持门店自提 0为支持 1 为不支持
	 * 
	 * @param canSupportPickup
	 */
	public void setCanSupportPickup(String canSupportPickup) {
		this.canSupportPickup = canSupportPickup;
	}

	/**
	 * 店铺走超市模式后支持门店自提 0为支持 1 为不支持
	 * 
	 * @return
	 */
	public String getCanSupportPickup() {
		return this.canSupportPickup;
	}

	/**
	 * 派单场景 0为支持 1 为不支持
	 * 
	 * @param canSupportSubShop
	 */
	public void setCanSupportSubShop(String canSupportSubShop) {
		this.canSupportSubShop = canSupportSubShop;
	}

	/**
	 * 派单场景 0为支持 1 为不支持
	 * 
	 * @return
	 */
	public String getCanSupportSubShop() {
		return this.canSupportSubShop;
	}

	/**
	 * 是否支持批发 0为支持 1 为不支持
	 * 
	 * @param canSupportWhlesale
	 */
	public void setCanSupportWhlesale(String canSupportWhlesale) {
		this.canSupportWhlesale = canSupportWhlesale;
	}

	/**
	 * 是否支持批发 0为支持 1 为不支持
	 * 
	 * @return
	 */
	public String getCanSupportWhlesale() {
		return this.canSupportWhlesale;

	}

	/**
	 * 店铺类别
	 * 
	 * @param storeType
	 */

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	/**
	 * 店铺类别
	 * 
	 * @return
	 */

	public String getStoreType() {
		return this.storeType;

	}

	/**
	 * 查单员
	 * 
	 * @param trackMan
	 */

	public void setTrackMan(String trackMan) {
		this.trackMan = trackMan;
	}

	/**
	 * 查单员
	 * 
	 * @return
	 */

	public String getTrackMan() {
		return this.trackMan;

	}

	/**
	 * 商品订单退回至角色uuid
	 * 
	 * @param roleUuid
	 */

	public void setRoleUuid(String roleUuid) {
		this.roleUuid = roleUuid;
	}

	/**
	 * 商品订单退回至角色uuid
	 * 
	 * @return
	 */

	public String getRoleUuid() {
		return this.roleUuid;

	}

	/**
	 * 是否开启配送COD功能 默认值：1  0：启用，1停用
	 * @param useCod
	 */
	public void setUseCod(String useCod) {
		this.useCod = useCod;
	}
	
	/**
	 * 是否开启配送COD功能 默认值：1  0：启用，1停用
	 * @return
	 */
	public String getUseCod() {
		return useCod;
	}

	/**
	 * 是否开启自提功能 默认值：1  0：启用，1停用
	 * @param usePickUp
	 */
	public void setUsePickUp(String usePickUp) {
		this.usePickUp = usePickUp;
	}
	
	/**
	 * 是否开启自提功能 默认值：1  0：启用，1停用
	 * @return
	 */
	public String getUsePickUp() {
		return usePickUp;
	}

	/**
	 * 是否开启走超市 默认值：1  0：启用，1停用
	 * @param useSubStore
	 */
	public void setUseSubStore(String useSubStore) {
		this.useSubStore = useSubStore;
	}
	
	/**
	 * 是否开启走超市 默认值：1  0：启用，1停用
	 * @return
	 */
	public String getUseSubStore() {
		return useSubStore;
	}

	/**
	 * 是否开启分销 默认值：1  0：启用，1停用
	 * @param useWholesale
	 */
	public void setUseWholesale(String useWholesale) {
		this.useWholesale = useWholesale;
	}
	
	/**
	 * 是否开启分销 默认值：1  0：启用，1停用
	 * @return
	 */
	public String getUseWholesale() {
		return useWholesale;
	}
	/**
	 * Lists only the flag and role fields; accountUuid, storeService and qq are left out of the
	 * output.
	 */
	public String toString() {
		return super.toString() + " , Model" + this.getClass().getName() + "[" + "storeUuid=" + getStoreUuid() + ","
				+ "canSupportPickup=" + getCanSupportPickup() + "," + "canSupportSubShop=" + getCanSupportSubShop()
				+ "," + "canSupportWhlesale=" + getCanSupportWhlesale() + "," + "storeType=" + getStoreType() + ","
				+ "trackMan=" + getTrackMan() + "," + "roleUuid=" + getRoleUuid() + ","+ "useCod=" + getUseCod() + ","+ "usePickUp=" + getUsePickUp() + ","+ "useSubStore=" + getUseSubStore() + ","+ "useWholesale=" + getUseWholesale() + ","+"]";
	}
}
