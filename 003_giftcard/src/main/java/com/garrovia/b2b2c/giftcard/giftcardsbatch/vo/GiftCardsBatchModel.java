/*
 * JPA entity for rows of gift_cards_batch that is also a Spring component, so the container calls
 * the setter that fills the static GiftCardTypeService shared by every instance, including ones
 * built by JPA or with new. The card type name is never stored: getGiftCardName looks it up from
 * cardTypeUuid through that service on each call. state holds one of the two string constants
 * below.
 */
package com.garrovia.b2b2c.giftcard.giftcardsbatch.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 礼品卡批次
 *
 */

@Entity@Component@Table(name="gift_cards_batch")
public class GiftCardsBatchModel extends BaseModel{
	public static final String GIFTBATCH_STATE_ACTIVE ="1";//正常
	public static final String GIFTBATCH_STATE_NOACTIVE ="2";//停用
	/**
	 * Static so that instances not created by Spring still reach the service; until Spring has
	 * built this component, getGiftCardName throws NullPointerException.
	 */
	@Transient
	private static GiftCardTypeService giftCardTypeService;
	/**
	 * An instance setter writing a static field is how Spring injection reaches the static service
	 * here.
	 */
	@Autowired
	public void setGiftCardTypeService(GiftCardTypeService s) {giftCardTypeService = s;}
	
	/**
	 * Key passed to the service lookup in getGiftCardName.
	 */
	private String  cardTypeUuid;//礼品卡类型ID
	private String  startTime;
	private String  endTime;
	/**
	 * A primitive int, so an unset count reads as 0, not null.
	 */
	private int genCount;//数量
	private String  batch;
	private String state;
	@Transient
	private String  giftCardName;//礼品卡名称
	
	
	/**
	 * Makes one service call per invocation using cardTypeUuid; the giftCardName field written by
	 * the setter is not read here.
	 */
	public String getGiftCardName() {
		return giftCardTypeService.geGiftCardTypeName(cardTypeUuid);
	}

	public void setGiftCardName(String giftCardName) {
		this.giftCardName = giftCardName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCardTypeUuid(String  cardTypeUuid){
		this.cardTypeUuid=cardTypeUuid;
	}

	public  String getCardTypeUuid(){
		return this.cardTypeUuid;
	}

	public void setStartTime(String  startTime){
		this.startTime=startTime;
	}

	public  String getStartTime(){
		return this.startTime;
	}

	public void setEndTime(String  endTime){
		this.endTime=endTime;
	}

	public  String getEndTime(){
		return this.endTime;
	}

	public void setGenCount(int  genCount){
		this.genCount=genCount;
	}

	public  int getGenCount(){
		return this.genCount;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}
	
	@Override
	public String toString() {
		// String.valueOf turns a null from the parent into the text "null" instead of throwing.
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(" , Model").append(this.getClass().getName());
		// giftCardName is left out, so logging a batch makes no service call.
		sb.append("[cardTypeUuid=").append(this.getCardTypeUuid());
		sb.append(",startTime=").append(this.getStartTime());
		sb.append(",endTime=").append(this.getEndTime());
		sb.append(",genCount=").append(this.getGenCount());
		sb.append(",batch=").append(this.getBatch());
		sb.append(",state=").append(this.getState());
		sb.append(",]");
		return sb.toString();
	}
}
