package com.garrovia.b2b2c.giftcard.giftcardtype.vo;

/**
 * Query type for the gift card type DAO and service. It adds a second creation time and a second
 * amount to the inherited model fields.
 */
public class GiftCardTypeQueryModel extends GiftCardTypeModel {
	private String createTime2;
	/**
	 * A primitive double, so it reads 0.0 when never set.
	 */
	private double amount2;

	public double getAmount2() {
		return amount2;
	}
	
	public void setAmount2(double amount2) {
		this.amount2 = amount2;
	}
	
	public void setCreateTime2(String createTime2) {
		this.createTime2 = createTime2;
	}

	public String getCreateTime2() {
		return this.createTime2;
	}

	@Override
	public String toString() {
		// The class name comes first, then the parent's output, then the two added fields.
		StringBuilder sb = new StringBuilder("Model").append(this.getClass().getName());
		sb.append(",").append(super.toString());
		sb.append(" ,[createTime2=").append(this.getCreateTime2());
		sb.append(",amount2=").append(this.getAmount2());
		sb.append("]");
		return sb.toString();
	}
}
