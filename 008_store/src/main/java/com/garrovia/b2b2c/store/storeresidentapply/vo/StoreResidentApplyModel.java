/*
 * JPA entity for the store_resident_apply table, also registered as a Spring @Component so that
 * Spring calls its setter and fills a static SysManagerService shared by all instances. Review
 * state and visit state are stored as one-character strings taken from the constants below.
 * trackMan holds the follower's uuid, and getTrackManName resolves it to a name through that
 * service. Province, city and region hold codes, and the service layer writes their combined name
 * into addressName.
 */
package com.garrovia.b2b2c.store.storeresidentapply.vo;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 驻场申请model类
 * 
 */
@Entity
@Component
@Table(name = "store_resident_apply")
// 定义领域模型的实体类，格式为 [系统名_领域模型名]
public class StoreResidentApplyModel extends BaseModel {
	/**
	 * Values for state. The visit constants below reuse the same strings, so "1" means VALID in
	 * state but UNVISIT in visitState.
	 */
	public static final String UNDONE = "0";
	public static final String VALID = "1";
	public static final String UNVALID = "2";
	/**
	 * Values for visitState, which defaults to UNDONE_VISIT.
	 */
	public static final String UNDONE_VISIT = "0";
	public static final String UNVISIT = "1";
	public static final String VISITED = "2";

	/**
	 * 后台管理员Service，用于查询跟进人姓名
	 * 
	 */
	@Transient
	private static SysManagerService managerService;

	/**
	 * Instance setter for a static field. Entities built by Hibernate or by new are not Spring
	 * beans, so they rely on this having run once on the Spring-created instance.
	 */
	@Autowired
	public void setManagerServicee(SysManagerService bs) {
		managerService = bs;
	}

	// Member variables =================================================
	private String applyName = ""; // 申请人
	private String companyName = ""; // 公司名称
	private String mobile = ""; // 联系方式
	private String email = ""; // 邮箱
	private String websiteUrl = ""; // 网址
	private String contractMan = ""; // 负责人
	/**
	 * New applications start as UNDONE ("0") and unvisited; the service's setState changes only
	 * state and reason.
	 */
	private String state = UNDONE;// 审核状态(后台人员可以修改，id对应的速查表在前面)
	private String visitState = UNDONE_VISIT;// 回访状态(后台人员可以修改，id对应的速查表在前面)
	private String note = ""; // 驻场需求备注
	private String reason = ""; // 审核原因
	private String province = "";
	private String city = "";
	private String region = "";
	private String addressName = "";
	private String address = ""; // 地址
	private String trackMan = ""; // 跟进人uuid
	/**
	 * Not mapped to a column, and getTrackManName never reads this field.
	 */
	@Transient
	private String trackManName = ""; // 跟进人姓名
	private String applyTime = "";

	// Functions ========================================================
	public void setApplyName(String obj) {
		applyName = obj;
	}

	public String getApplyName() {
		return applyName;
	}

	public void setCompanyName(String obj) {
		companyName = obj;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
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

	public void setMobile(String obj) {
		mobile = obj;
	}

	public String getMobile() {
		return mobile;
	}

	public void setEmail(String obj) {
		email = obj;
	}

	public String getEmail() {
		return email;
	}

	public void setWebsiteUrl(String obj) {
		websiteUrl = obj;
	}

	public String getWebsiteUrl() {
		return websiteUrl;
	}

	public void setContractMan(String obj) {
		contractMan = obj;
	}

	public String getContractMan() {
		return contractMan;
	}

	public void setState(String obj) {
		state = obj;
	}

	public String getState() {
		return state;
	}

	public void setVisitState(String obj) {
		visitState = obj;
	}

	public String getVisitState() {
		return visitState;
	}

	public void setNote(String obj) {
		note = obj;
	}

	public String getNote() {
		return note;
	}

	public void setReason(String obj) {
		reason = obj;
	}

	public String getReason() {
		return reason;
	}

	public void setAddress(String obj) {
		address = obj;
	}

	public String getAddress() {
		return address;
	}

	public void setTrackMan(String obj) {
		trackMan = obj;
	}

	public String getTrackMan() {
		return trackMan;
	}

	public void setApplyTime(String obj) {
		applyTime = obj;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public String getTrackManName() {
		// Looks up the manager on every call instead of caching the name, and returns "" when the
		// lookup gives null, for example for an unmatched trackMan. managerService must already
		// have been set by the setter above.
		SysManagerModel managerModel = managerService.getByUuid(trackMan);
		if (managerModel != null) {
			return managerModel.getName();
		} else {
			return "";
		}
	}

	// hashCode and toString ============================================
	public String toString() {
		// Leaves out province, city, region, addressName and trackManName, so printing a model
		// makes no service lookup.
		return super.toString() + " , Model" + this.getClass().getName() + "["
				+ "applyName=" + this.getApplyName() + "," + "companyName="
				+ this.getCompanyName() + "," + "mobile=" + this.getMobile()
				+ "," + "email=" + this.getEmail() + "," + "websiteUrl="
				+ this.getWebsiteUrl() + "," + "contractMan="
				+ this.getContractMan() + "," + "state=" + this.getState()
				+ "," + "visitState=" + this.getVisitState() + "," + "note="
				+ this.getNote() + "," + "reason=" + this.getReason() + ","
				+ "address=" + this.getAddress() + "," + "trackMan="
				+ this.getTrackMan() + "," + "applyTime=" + this.getApplyTime()
				+ "," + "]";
	}
}
