/*
 * Hibernate entity for an arbitration record, holding the after-sale service link, the applicant
 * and role type, the reason, the description and up to three evidence file names. It is also a
 * Spring component: the container's call to setMyService stores a FileService in a static field
 * shared by every instance, including those Hibernate creates. The evidence URL getters ask that
 * service for a URL on each call. getPersonTypeName derives its text from personType through
 * PlatFormRoleTypeEnum. Fields marked @Transient are not mapped to columns.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.PlatFormRoleTypeEnum;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Table(name = "order_after_service_arbitrate")
@Component
public class OrderAfterServiceArbitrateModel extends BaseModel {
	/**
	 * 同意仲裁 用户蛮横
	 */
	public static final String ARBITRATE_AGREE_CUSTOMER = "1";
	/**
	 * 同意仲裁 卖家蛮横
	 */
	public static final String ARBITRATE_AGREE_STORE = "2";
	/**
	 * 文件上传下载服务类
	 */
	@Transient
	private static FileService fileService;

	/**
	 * 售后服务UUID
	 */
	private String afterServiceUuid;

	/**
	 * 客户或者商家的UUID
	 */
	private String personUuid;

	/**
	 * 客户或者商家。1表示客户；2表示商家
	 */
	private String personType;

	/**
	 * 客户或者商家。1表示客户；2表示商家
	 */
	@Transient
	private String personTypeName;

	/**
	 * 仲裁申请时间
	 */
	private String createTime;

	/**
	 * 申请原因
	 */
	private String applyReason;

	/**
	 * 仲裁描述
	 */
	private String description;

	/**
	 * 证据1
	 */
	private String evidence1;

	/**
	 * 证据1，访问路径
	 */
	@Transient
	private String evidence1Url;

	/**
	 * 证据2
	 */
	private String evidence2;

	/**
	 * 证据2，访问路径
	 */
	@Transient
	private String evidence2Url;

	/**
	 * 证据3
	 */
	private String evidence3;

	/**
	 * 证据3，访问路径
	 */
	@Transient
	private String evidence3Url;

	/**
	 * Writes the static field, so the latest injection serves all instances; the URL getters need
	 * this to have run first, or fileService is null when they call it.
	 */
	@Autowired
	public void setMyService(FileService myService) {
		fileService = myService;
	}

	public void setAfterServiceUuid(String afterServiceUuid) {
		this.afterServiceUuid = afterServiceUuid;
	}

	public String getAfterServiceUuid() {
		return afterServiceUuid;
	}

	public void setPersonUuid(String personUuid) {
		this.personUuid = personUuid;
	}

	public String getPersonUuid() {
		return personUuid;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getPersonType() {
		return personType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setApplyReason(String applyReason) {
		this.applyReason = applyReason;
	}

	public String getApplyReason() {
		return applyReason;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setEvidence1(String evidence1) {
		this.evidence1 = evidence1;
	}

	public String getEvidence1() {
		return evidence1;
	}

	public void setEvidence2(String evidence2) {
		this.evidence2 = evidence2;
	}

	public String getEvidence2() {
		return evidence2;
	}

	public void setEvidence3(String evidence3) {
		this.evidence3 = evidence3;
	}

	public String getEvidence3() {
		return evidence3;
	}

	/**
	 * The URL is computed from evidence1 on every call rather than read from the evidence1Url
	 * field; the evidence2 and evidence3 getters work the same way.
	 */
	public String getEvidence1Url() {
		return fileService.getOneFileUrl(this.getEvidence1());
	}

	/**
	 * The stored value does not affect what getEvidence1Url returns.
	 */
	public void setEvidence1Url(String evidence1Url) {
		this.evidence1Url = evidence1Url;
	}

	public String getEvidence2Url() {
		return fileService.getOneFileUrl(this.getEvidence2());
	}

	public void setEvidence2Url(String evidence2Url) {
		this.evidence2Url = evidence2Url;
	}

	public String getEvidence3Url() {
		return fileService.getOneFileUrl(this.getEvidence3());
	}

	public void setEvidence3Url(String evidence3Url) {
		this.evidence3Url = evidence3Url;
	}
	
	/**
	 * The name is looked up from personType on every call; a value given to setPersonTypeName does
	 * not change the result.
	 */
	public String getPersonTypeName() {
		return PlatFormRoleTypeEnum.getNameByKey(this.getPersonType());
	}

	public void setPersonTypeName(String personTypeName) {
		this.personTypeName = personTypeName;
	}

	/**
	 * Appends the persisted fields after the BaseModel string; transient fields, including the
	 * URLs, are left out, so toString never calls FileService.
	 */
	public String toString() {
		StringBuffer sb1 = new StringBuffer(200);
		sb1.append(super.toString()).append(" , ").append("Model");
		sb1.append(this.getClass().getName());
		sb1.append("[");
		sb1.append("afterServiceUuid=").append(getAfterServiceUuid()).append(",");
		sb1.append("personUuid=").append(getPersonUuid()).append(",");
		sb1.append("personType=").append(getPersonType()).append(",");
		sb1.append("createTime=").append(getCreateTime()).append(",");
		sb1.append("applyReason=").append(getApplyReason()).append(",");
		sb1.append("description=").append(getDescription()).append(",");
		sb1.append("evidence1=").append(getEvidence1()).append(",");
		sb1.append("evidence2=").append(getEvidence2()).append(",");
		sb1.append("evidence3=").append(getEvidence3()).append(",");
		sb1.append("]");
		return sb1.toString();
	}

}
