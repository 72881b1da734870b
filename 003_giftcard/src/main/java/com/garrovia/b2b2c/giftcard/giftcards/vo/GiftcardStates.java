/*
 * Maps each gift card state code ("0", "1", "2") to a display label that MessageHelper reads when
 * the enum class is first loaded. Values line up with the GIFTCARD_STATE_* constants in
 * GiftCardsModel.
 */
package com.garrovia.b2b2c.giftcard.giftcards.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum GiftcardStates {
	
	NOACTIVE("0", MessageHelper.getMessage("giftcards.state.no")),
	ACTIVE("1", MessageHelper.getMessage("giftcards.state.yes")),
	INVALID("2", MessageHelper.getMessage("giftcards.state.wx"));
	
	private String value = "";
	private String name = "";
	
	GiftcardStates(String value, String name){
		this.value = value;
		this.name = name;
	}
	
	public String getValue() {
		return value;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Linear scan over the three constants; for example "1" gives ACTIVE's label, while an unknown
	 * code or null gives "" because equals never matches.
	 */
	public static String getNameByValue(String value) {
		for(GiftcardStates state : GiftcardStates.values())
			if(state.getValue().equals(value))	return state.getName();
		
		return "";
	}
}
