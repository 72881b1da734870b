/*
 * Batch model with two extra name fields, used as the query type. Redeclaring giftCardName here
 * makes its getter return the value that was set instead of the parent's lookup by cardTypeUuid.
 */
package com.garrovia.b2b2c.giftcard.giftcardsbatch.vo;

/**
*  礼品卡批次
*
*/
public class GiftCardsBatchQueryModel extends GiftCardsBatchModel{
	private String  giftCardName;//礼品卡名称
	private String  giftCardName1;

	public String getGiftCardName1() {
		return giftCardName1;
	}

	public void setGiftCardName1(String giftCardName1) {
		this.giftCardName1 = giftCardName1;
	}
	/**
	 * Overrides the parent getter, so no GiftCardTypeService call is made for query objects.
	 */
	public String getGiftCardName() {
		return giftCardName;
	}

	public void setGiftCardName(String giftCardName) {
		this.giftCardName = giftCardName;
	}

	@Override
	public String toString() {
		// The class name comes first, then the parent's whole toString output.
		StringBuilder sb = new StringBuilder("Model").append(this.getClass().getName());
		sb.append(",").append(super.toString());
		sb.append(" ,[giftCardName=").append(this.getGiftCardName());
		sb.append(",giftCardName1=").append(this.getGiftCardName1());
		sb.append("]");
		return sb.toString();
	}
}
