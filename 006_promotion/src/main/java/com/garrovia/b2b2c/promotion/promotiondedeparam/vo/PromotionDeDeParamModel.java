/*
 * Hibernate entity for table promotion_define_detail_params: each row ties one promotionStoreUuid
 * to a single gift, with giftType saying what kind of record giftUuid names, using one of the two
 * string codes below.
 */
package com.garrovia.b2b2c.promotion.promotiondedeparam.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 促销策略详细信息model
 *
 */
@Entity
@Table(name = "promotion_define_detail_params")
public class PromotionDeDeParamModel extends BaseModel {
	
	/**
	 * Gift codes are strings, so compare them with equals against giftType rather than parsing
	 * them as numbers.
	 */
	public static final String GIFT_TYPE_PRODUCT = "1";//赠送商品
	public static final String GIFT_TYPE_COUPON = "2";//赠送优惠卷
	
	private String promotionStoreUuid;
	private String giftType;
	private String giftUuid;
	public String getPromotionStoreUuid() {
		return promotionStoreUuid;
	}
	public void setPromotionStoreUuid(String promotionStoreUuid) {
		this.promotionStoreUuid = promotionStoreUuid;
	}
	public String getGiftType() {
		return giftType;
	}
	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}
	public String getGiftUuid() {
		return giftUuid;
	}
	public void setGiftUuid(String giftUuid) {
		this.giftUuid = giftUuid;
	}
	

}
