/*
 * Maps the card binding codes "0" and "1" to display labels, which MessageHelper reads once when
 * the enum loads. The codes match the GIFTCARD_ACTIVESTATE_* constants in GiftCardsModel.
 */
package com.garrovia.b2b2c.giftcard.giftcards.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum GiftcardsActiveStates {
	
	UNBIND("0", MessageHelper.getMessage("giftcards.activeState.no")),
	BIND("1", MessageHelper.getMessage("giftcards.activeState.yes")),
	;
	
	private String value = "";
	private String name = "";
	
	GiftcardsActiveStates(String value, String name){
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
	 * Returns the label of the first constant whose code equals the argument, or "" when none
	 * does, including for null.
	 */
	public static String getNameByValue(String value) {
		for(GiftcardsActiveStates state : GiftcardsActiveStates.values())
			if(state.getValue().equals(value))	return state.getName();
		
		return "";
	}
}
