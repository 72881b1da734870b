/*
 * A JPA entity for the store_contract table that holds one store contract: the parent contract,
 * the type, the term and signing times, the service-charge and bond amounts with their paid and
 * document-created flags, the contact and address details, and a state code. It is also a Spring
 * component. The one instance that Spring creates receives SysManagerService and stores it in a
 * static field, so every instance can use it, including those built by JPA or by new. getStateName
 * and getTrackManName compute their values on each call and do not read their backing fields.
 * getTrackManName therefore needs the Spring bean to be set up before it is called.
 */
package com.garrovia.b2b2c.store.storecontract.vo;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Component
@Table(name = "store_contract")
public class StoreContractModel extends BaseModel {
	// 新加合同-状态
	public static final String NEW_CONTRACT = "0";
	// 变更合同
	public static final String CHANGE_CONTRACT = "1";
	// 签约费用
	// 未缴纳
	public static final String UNPAY = "0";
	// 已缴纳
	public static final String PAY = "1";
	
	// 保证金
	// 未缴纳
	public static final String UNPAYBOND = "0";
	// 已缴纳
	public static final String PAYBOND = "1";
	
	// 保证金单据
	// 未生成
	public static final String UNCREATEBOND = "0";
	// 已生成
	public static final String CREATEBOND = "1";
	
	// 服务费单据
	// 未生成
	public static final String UNCREATESERVICE = "0";
	// 已生成
	public static final String CREATESERVICE = "1";
	
	// 注入的服务存为静态，供各实体实例使用
	@Transient
	private static SysManagerService managerService;
	
	/**
	 * Spring calls this on its own component instance. Because the value goes into the static
	 * field, entities that never pass through Spring injection can still reach the service.
	 */
	@Autowired
	public void setManagerServicee(SysManagerService managerService){
		StoreContractModel.managerService = managerService;
	}

	/**
	 * The class defines UNCREATESERVICE "0" and CREATESERVICE "1" for this flag. The setter stores
	 * any string without checking it.
	 */
	public String getCreateService() {
		return createService;
	}

	public void setCreateService(String createService) {
		this.createService = createService;
	}

	/**
	 * The bond-document flag has UNCREATEBOND "0" and CREATEBOND "1" defined for it. The value is
	 * not validated here.
	 */
	public String getCreateBond() {
		return createBond;
	}

	public void setCreateBond(String createBond) {
		this.createBond = createBond;
	}

	/**
	 * The bond-payment flag has UNPAYBOND "0" and PAYBOND "1" defined for it. The setter accepts
	 * any string.
	 */
	public String getIsBondPay() {
		return isBondPay;
	}

	public void setIsBondPay(String isBondPay) {
		this.isBondPay = isBondPay;
	}

	/**
	 * Province, city, region and addressName are kept apart from contractAddress, and toString
	 * leaves all four out.
	 */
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

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	/**
	 * accountUuid is persisted like the other plain fields, but toString leaves it out.
	 */
	public String getAccountUuid() {
		return accountUuid;
	}

	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}

	// 合同UUID
	private String contractUuid = "";
	// 父合同UUID
	private String parentContractUuid = "";
	// 合同类型
	private String contractType = "";
	// 店铺UUID
	private String storeUuid = "";
	// 店铺名称
	private String storeName = "";
	// 开始时间
	private String startTime = "";
	// 有效期止
	private String endTime = "";
	// 签约时间
	private String signTime = "";
	// 服务费金额
	private double serviceCharge = 0.00D;
	// 签约费
	// 是否缴纳
	private String isPay = "";
	//服务费单据是否生成
	private String createService = "";
	// 保证金金额
	private double bondCharge = 0.00D;
	// 保证金
	// 是否缴纳
	private String isBondPay = "";
	//保证金单据是否生成
	private String createBond = "";
	
	// 合同电子版
	private String annex = "";
	// 跟踪人
	private String trackerUuid = "";
	// 联系人
	private String contractMan = "";
	// 联系人职位
	private String contractJob = "";
	// 联系人手机
	private String contractMobile = "";
	// 联系人电话
	private String contractTel = "";
	// 联系人邮箱
	private String contractEmail = "";
	//province
	private String province = "";
	//city
	private String city = "";
	//region
	private String region = "";
	//addressName
	private String addressName = "";
	// 联系地址
	private String contractAddress = "";
	// 业务员UUID
	private String businessManUuid = "";
	// 业务员
	private String bussinessMan = "";
	// 合同状态，取值见ContractState
	private String state;
	// 合同状态名称
	@Transient
	private String stateName = "";
	// 备注
	private String description = "";
	// 服务到期类型
	@Transient
	private String expiredDayType = "";
	
	/**
	 * Because it is transient, companyInfo is never loaded or saved with the contract. It holds
	 * only what a caller sets.
	 */
	@Transient
	private StoreCompanyInfoModel companyInfo;
	
	// 跟踪人名称
	@Transient
	private String trackManName = "";
	// 账号
	private String accountUuid = "";
	

	/**
	 * After construction every String field is "" and both amounts are 0.0, except state, which
	 * stays null until it is set.
	 */
	public StoreContractModel() {
		super();
	}
	
	public void setContractUuid(String contractUuid) {
		this.contractUuid = contractUuid;
	}
	
	public String getContractUuid() {
		return this.contractUuid;
	}
	
	public void setParentContractUuid(String parentContractUuid) {
		this.parentContractUuid = parentContractUuid;
	}
	
	public String getParentContractUuid() {
		return this.parentContractUuid;
	}
	
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	
	public String getContractType() {
		return this.contractType;
	}
	
	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}
	
	public String getStoreUuid() {
		return this.storeUuid;
	}
	
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
	public String getStoreName() {
		return this.storeName;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getStartTime() {
		return this.startTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public String getEndTime() {
		return this.endTime;
	}
	
	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}
	
	public String getSignTime() {
		return this.signTime;
	}
	
	/**
	 * The amount is a double, and it prints in toString through default double formatting, for
	 * example 1500.0.
	 */
	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	
	public double getServiceCharge() {
		return this.serviceCharge;
	}
	
	/**
	 * The signing-fee payment flag has UNPAY "0" and PAY "1" defined for it. Any string is stored
	 * as given.
	 */
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

	public String getIsPay() {
		return this.isPay;
	}
	
	public void setBondCharge(double bondCharge) {
		this.bondCharge = bondCharge;
	}
	
	public double getBondCharge() {
		return this.bondCharge;
	}
	
	public void setAnnex(String annex) {
		this.annex = annex;
	}
	
	public String getAnnex() {
		return this.annex;
	}
	
	public void setTrackerUuid(String trackerUuid) {
		this.trackerUuid = trackerUuid;
	}
	
	public String getTrackerUuid() {
		return this.trackerUuid;
	}
	
	public void setContractMan(String contractMan) {
		this.contractMan = contractMan;
	}
	
	public String getContractMan() {
		return this.contractMan;
	}
	
	public void setContractJob(String contractJob) {
		this.contractJob = contractJob;
	}
	
	public String getContractJob() {
		return this.contractJob;
	}
	
	public void setContractMobile(String contractMobile) {
		this.contractMobile = contractMobile;
	}
	
	public String getContractMobile() {
		return this.contractMobile;
	}
	
	public void setContractTel(String contractTel) {
		this.contractTel = contractTel;
	}
	
	public String getContractTel() {
		return this.contractTel;
	}
	
	public void setContractEmail(String contractEmail) {
		this.contractEmail = contractEmail;
	}
	
	public String getContractEmail() {
		return this.contractEmail;
	}
	
	public void setContractAddress(String contractAddress) {
		this.contractAddress = contractAddress;
	}
	
	public String getContractAddress() {
		return this.contractAddress;
	}
	
	public void setBusinessManUuid(String businessManUuid) {
		this.businessManUuid = businessManUuid;
	}
	
	public String getBusinessManUuid() {
		return this.businessManUuid;
	}
	
	public void setBussinessMan(String bussinessMan) {
		this.bussinessMan = bussinessMan;
	}
	
	public String getBussinessMan() {
		return this.bussinessMan;
	}
	
	/**
	 * The stored codes match ContractState values "0" to "3". Any other string is kept as given,
	 * and getStateName then returns "".
	 */
	public void setState(String state) {
		this.state = state;
	}
	
	public String getState() {
		return this.state;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * Derives the name from state through ContractState on each call, so the transient stateName
	 * field is never read. For example, state "2" gives the EXPIRATION message text, while null or
	 * "9" gives "".
	 */
	public String getStateName() {
		return ContractState.getNameByValue(state);
	}

	/**
	 * Makes one service lookup by trackerUuid on every call, and the trackManName field is never
	 * used. If the Spring component has not yet been created, managerService is still null and
	 * this call throws NullPointerException.
	 */
	public String getTrackManName() {
		SysManagerModel managerModel = managerService.getByUuid(trackerUuid);
		// When no manager matches the tracker UUID, the method falls through and returns "".
		if(managerModel != null)
			return managerModel.getName();
		return "";
	}

	/**
	 * This returns only the value set through setCompanyInfo. Nothing in this class fills it in.
	 */
	public StoreCompanyInfoModel getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(StoreCompanyInfoModel companyInfo) {
		this.companyInfo = companyInfo;
	}

	/**
	 * expiredDayType is transient, so it is not persisted. It carries only what a caller sets on
	 * this instance.
	 */
	public String getExpiredDayType() {
		return expiredDayType;
	}

	public void setExpiredDayType(String expiredDayType) {
		this.expiredDayType = expiredDayType;
	}

	/**
	 * Prints the parent's text and then the persisted contract fields through their plain getters,
	 * so it needs no service lookup. It leaves out the flags createService, createBond and
	 * isBondPay, the address parts, accountUuid, and all transient values.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The runtime class name is printed here, so a subclass instance shows its own class name.
		sb.append(super.toString()).append(" , Model").append(this.getClass().getName()).append(
				"[contractUuid=").append(this.getContractUuid()).append(
				",parentContractUuid=").append(this.getParentContractUuid())
				.append(",contractType=").append(this.getContractType())
				.append(",storeUuid=").append(this.getStoreUuid()).append(
						",storeName=").append(this.getStoreName()).append(
						",startTime=").append(this.getStartTime()).append(
						",endTime=").append(this.getEndTime()).append(
						",signTime=").append(this.getSignTime()).append(
						",serviceCharge=").append(this.getServiceCharge())
				.append(",isPay=").append(this.getIsPay()).append(",bondCharge=").append(this.getBondCharge()).append(",annex=").append(this.getAnnex()).append(",trackerUuid=")
				.append(this.getTrackerUuid()).append(",contractMan=").append(
						this.getContractMan()).append(",contractJob=").append(
						this.getContractJob()).append(",contractMobile=")
				.append(this.getContractMobile()).append(",contractTel=")
				.append(this.getContractTel()).append(",contractEmail=")
				.append(this.getContractEmail()).append(",contractAddress=")
				.append(this.getContractAddress()).append(",businessManUuid=")
				.append(this.getBusinessManUuid()).append(",bussinessMan=")
				.append(this.getBussinessMan()).append(",state=").append(this.getState()).append(",description=").append(this.getDescription())
				.append(",]");
		return sb.toString();
	}

}
