/*
 * Query-side subclass of the gift card entity that adds search criteria: two gift card name
 * fragments, a user id and a set of state codes, alongside all the inherited card fields.
 */
package com.garrovia.b2b2c.giftcard.giftcards.vo;

public class GiftCardsQueryModel extends GiftCardsModel{
	
	private String giftCardName;
	
	public String getGiftCardName() {
		return giftCardName;
	}
	
	public void setGiftCardName(String giftCardName) {
		this.giftCardName = giftCardName;
	}

	private String giftCardName1;

	public String getGiftCardName1() {
		return giftCardName1;
	}

	public void setGiftCardName1(String giftCardName1) {
		this.giftCardName1 = giftCardName1;
	}
	
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Several state codes at once, for filters that match any of a list of states.
	 */
	private String[] states;
	
	public String[] getStates() {
		return states;
	}

	public void setStates(String[] states) {
		this.states = states;
	}

	/**
	 * Adds only the two name criteria to the parent text; userId and states are not printed.
	 */
	public String toString(){
		return "Model" + this.getClass().getName()+","+super.toString()+" ,[giftCardName=" + this.getGiftCardName() + ",giftCardName1=" + this.getGiftCardName1() +"]";
	}
}
