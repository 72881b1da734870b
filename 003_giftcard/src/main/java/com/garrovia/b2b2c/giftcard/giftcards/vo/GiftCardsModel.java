/*
 * JPA entity for the gift_cards table that holds one gift card's type reference, face value and
 * balance, validity window, state and binding codes, batch number, card number and stored
 * password. It is also a Spring component so that the setter can inject GiftCardTypeService into a
 * static field. Every instance, including ones built with new, then uses that service to look up
 * its type code and type name from cardTypeUuid. The Spring bean must therefore be created before
 * either type getter is called, or the static field is still null.
 */
package com.garrovia.b2b2c.giftcard.giftcards.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Component
@Table(name="gift_cards")
public class GiftCardsModel extends BaseModel{
	/**
	 * 礼品卡状态,numm 1
	 */
	public static final String GIFTCARD_STATE_ACTIVE = "1";
	/**
	 * 礼品卡状态,numm 0
	 */
	public static final String GIFTCARD_STATE_NOACTIVE = "0";
	
	/**
	 * 礼品卡状态,numm 2
	 */
	public static final String GIFTCARD_STATE_INVALID = "2";
	
	/**
	 * activeState code "0", the value createGiftCards gives each newly generated card; it matches
	 * GiftcardsActiveStates.UNBIND.
	 */
	public static final String GIFTCARD_ACTIVESTATE_NOBING = "0";
	
	/**
	 * activeState code "1", matching GiftcardsActiveStates.BIND.
	 */
	public static final String GIFTCARD_ACTIVESTATE_BING = "1";
	
	
	/**
	 * An instance method writing a static field, so the one injection into the Spring-managed bean
	 * serves all instances of the class.
	 */
	@Autowired
	public void setGiftCardTypeService(GiftCardTypeService giftCardTypeService) {
		GiftCardsModel.giftCardTypeService = giftCardTypeService;
	}
	@Transient
	private static GiftCardTypeService giftCardTypeService;
	
	/**
	 * Looks the type up through the shared service by cardTypeUuid on every call instead of
	 * reading the giftCardType field.
	 */
	public String getGiftCardType() {
		return this.giftCardTypeService.getGiftCardType(cardTypeUuid);
	}
	
	public void setGiftCardType(String giftCardType) {
		this.giftCardType = giftCardType;
	}
	/**
	 * Like getGiftCardType, this resolves the name through the service from cardTypeUuid on each
	 * call rather than returning the stored giftCardTypeName.
	 */
	public String getGiftCardTypeName() {
		return this.giftCardTypeService.geGiftCardTypeName(cardTypeUuid);
	}
	
	public void setGiftCardTypeName(String giftCardTypeName) {
		this.giftCardTypeName = giftCardTypeName;
	}
	/**
	 * 礼品卡类型编号 number
	 */
	private String cardTypeUuid;
	
	public void setCardTypeUuid(String cardTypeUuid) {
		this.cardTypeUuid = cardTypeUuid;
	}

	public String getCardTypeUuid() {
		return cardTypeUuid;
	}

	/**
	 * 礼品卡总面额  maxlength
	 */
	private double totalAmount;
	
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}
	
	
	/**
	 * 余额 maxlength
	 */
	private double balance;
	
	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getBalance() {
		return balance;
	}
	
	/**
	 * 有效期开始  datetimepicker
	 */
	private String startTime;
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}
	
	/**
	 * 有效期结束  datetimepicker
	 */
	private String endTime;
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}
	/**
	 * 礼品卡状态，禁用|启用 numm
	 */
	private String state;
	
	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}
	
	
	/**
	 * 绑定状态 inputText
	 */
	private String activeState;
	
	public void setActiveState(String activeState) {
		this.activeState = activeState;
	}

	public String getActiveState() {
		return activeState;
	}

	/**
	 * 用于标识礼品卡批次，同一批次的礼品卡 批次号见相同 inputText
	 */
	private String batch;
	
	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getBatch() {
		return batch;
	}
	
	/**
	 * 礼品卡编号 str
	 */
	private String cardNo;
	
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * 密码 str
	 */
	private String cardPassword;
	
	public void setCardPassword(String cardPassword) {
		this.cardPassword = cardPassword;
	}

	public String getCardPassword() {
		return cardPassword;
	}
	/**
	 * 购买礼品卡订单编号
	 * */
	private String orderId;
	
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	private String note;

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Not mapped to a column; only the setter writes it.
	 */
	@Transient
	private String giftCardTypeName;
	
	@Transient
	private String giftCardType;
	
	

	
	
	
	/**
	 * Prints the base fields, then the persistent card fields; orderId, note and the transient
	 * type fields are left out, so no service lookups run here.
	 */
	@Override
	public String toString(){
		return super.toString() + " , Model" + this.getClass().getName() + "["+    
		"cardTypeUuid=" + this.getCardTypeUuid() + ","+
		"totalAmount=" + this.getTotalAmount() + ","+
		"balance=" + this.getBalance() + ","+
		"startTime=" + this.getStartTime() + ","+
		"endTime=" + this.getEndTime() + ","+
		"state=" + this.getState() + ","+
		"activeState=" + this.getActiveState() + ","+
		"batch=" + this.getBatch() + ","+
		"cardNo=" + this.getCardNo() + ","+
		"cardPassword=" + this.getCardPassword() + ","+
		"]";
	}
}
