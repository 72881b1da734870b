/*
 * JPA entity for the promotion_store table, recording one store's attendance in a promotion: the
 * promotion definition, the store, the application time, and the audit outcome with its time,
 * comment and auditor. Fields marked @Transient are carried for display only and are not mapped to
 * columns. The class is also a Spring component, so its setter can place PromotionDefineService in
 * a static field. The begin and end time getters use that field to look up the promotion
 * definition on every call.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商家参与活动的实体类
 */
@Component
@Entity
@Table(name = "promotion_store")
public class PromotionStoreAttendModel extends BaseModel {
	/**
	 * Static so that instances created by JPA or with new, which Spring does not inject, can still
	 * reach the service; it is set when Spring builds the component instance.
	 */
	@Transient
	private static PromotionDefineService promotionDefineService;
	
	@Autowired
	public void setPromotionDefineService(PromotionDefineService promotionDefineService) {
		PromotionStoreAttendModel.promotionDefineService = promotionDefineService;
	}
	
	/**
	 * The three values stored in auditResult; the service writes PROMOTION_AUDIT_WEI on create and
	 * again on every update.
	 */
	public final static String PROMOTION_AUDIT_WEI = "1";//活动审核待审（默认）
	public final static String PROMOTION_AUDIT_SUCCESS = "2";//活动审核成功
	public final static String PROMOTION_AUDIT_FAIL = "3";//活动审核失败	
	

	public final static String ISRELATEDGIFT_FALSE = "0";//不关联赠品
	public final static String ISRELATEDGIFT_TRUE = "1";//关联赠品
	
	public final static String ALLSTATE_NO = "0";//活动暂不参与
	public final static String ALLSTATE_YES = "1";//活动参与
	
	private String promotionDefineUuid = "";//所属活动规则

	private String storeUuid = "";//参与活动商家
	
	private String storeName = "";//参与活动商家名称
	
	private String attendTime = "";//商家申请参与活动日期
	
	private String auditResult = ""; // 是否审核通过,取字典1=待审、2=审核通过、3=审核拒绝
		
	private String auditTime = "";//审核日期
	
	private String auditDesc = "";//审核意见
	
	private String auditOperUuid = "";//审核人uuid	
	
	private String allState = "";//全部商品参与状态：字典表取值0 1
	
	private String showState = "";//参与商品展示状态 字典表取值0 1
	
	@Transient
	private String promotionDefineName = "";//所属活动规则名称
	
	@Transient
	private String isGiftPromotion = "";
	@Transient
	private String isRelatedGift = "";
	@Transient
	private String giftType = "";
	
	
	
	@Transient
	private boolean canleAttend = false;
	
	/**
	 * beginTime and endTime are transient and their setters store a value, but the getters below
	 * never read these fields.
	 */
	@Transient
	private String beginTime = "";
	
	@Transient
	private String endTime = "";
	
	/**
	 * Looks up the promotion definition by promotionDefineUuid on each call and returns its begin
	 * time, or "" when no definition is found. The value set through setBeginTime is not returned.
	 * Needs the static service to have been injected before the first call.
	 */
	public String getBeginTime() {
		PromotionDefineModel promotionDefineModel = promotionDefineService.getByUuid(this.promotionDefineUuid);
		if(promotionDefineModel!=null){
			return promotionDefineModel.getBeginTime();
		}
		return "";
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	/**
	 * Does the same lookup as getBeginTime and returns the definition's end time, or "" when no
	 * definition is found.
	 */
	public String getEndTime() {
		PromotionDefineModel promotionDefineModel = promotionDefineService.getByUuid(this.promotionDefineUuid);
		if(promotionDefineModel!=null){
			return promotionDefineModel.getEndTime();
		}
		return "";
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public boolean isCanleAttend() {
		return canleAttend;
	}

	public void setCanleAttend(boolean canleAttend) {
		this.canleAttend = canleAttend;
	}

	public void setPromotionDefineUuid(String promotionDefineUuid){
		this.promotionDefineUuid = promotionDefineUuid;
	}
	
	public String getPromotionDefineUuid(){
	  return this.promotionDefineUuid;
	}
	public void setStoreUuid(String storeUuid){
		this.storeUuid = storeUuid;
	}
	
	public String getStoreUuid(){
	  return this.storeUuid;
	}
	
	public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAttendTime(String attendTime){
		this.attendTime = attendTime;
	}
	
	public String getAttendTime(){
	  return this.attendTime;
	}
	public void setAuditResult(String auditResult){
		this.auditResult = auditResult;
	}
	
	public String getAuditResult(){
	  return this.auditResult;
	}
	public void setAuditTime(String auditTime){
		this.auditTime = auditTime;
	}
	
	public String getAuditTime(){
	  return this.auditTime;
	}
	public void setAuditDesc(String auditDesc){
		this.auditDesc = auditDesc;
	}
	
	public String getAuditDesc(){
	  return this.auditDesc;
	}
	public void setAuditOperUuid(String auditOperUuid){
		this.auditOperUuid = auditOperUuid;
	}
	
	public String getAuditOperUuid(){
	  return this.auditOperUuid;
	}
	
	public void setAllState(String allState){
		this.allState = allState;
	}
	
	public String getAllState(){
	  return this.allState;
	}
	
	public void setShowState(String showState){
		this.showState = showState;
	}
	
	public String getShowState(){
	  return this.showState;
	}
	
	
	
	public String getPromotionDefineName() {
		return promotionDefineName;
	}

	public void setPromotionDefineName(String promotionDefineName) {
		this.promotionDefineName = promotionDefineName;
	}

	/**
	 * Lists the persisted fields except storeName and leaves out every transient field, so calling
	 * toString triggers no service lookup.
	 */
	public String toString(){
        return super.toString() + " , Model" + this.getClass().getName()+"[promotionDefineUuid=" + this.getPromotionDefineUuid()
		+ ",storeUuid=" +this.getStoreUuid()
		+ ",attendTime=" +this.getAttendTime()
		+ ",auditResult=" +this.getAuditResult()
		+ ",auditTime=" +this.getAuditTime()
		+ ",auditDesc=" +this.getAuditDesc()
		+ ",auditOperUuid=" +this.getAuditOperUuid()
		+ ",allState=" +this.getAllState()
		+ ",showState=" +this.getShowState()
	        + ",]";
    }

	public String getIsGiftPromotion() {
		return isGiftPromotion;
	}

	public void setIsGiftPromotion(String isGiftPromotion) {
		this.isGiftPromotion = isGiftPromotion;
	}

	public String getGiftType() {
		return giftType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public String getIsRelatedGift() {
		return isRelatedGift;
	}

	public void setIsRelatedGift(String isRelatedGift) {
		this.isRelatedGift = isRelatedGift;
	}		
	
}
