/*
 * Lists the four contract states, each pairing a stored code "0" to "3" with a display name from
 * the message bundle, and getNameByValue maps a stored code back to that display name.
 */
package com.garrovia.b2b2c.store.storecontract.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum ContractState {

	/**
	 * The display names are looked up once, when the enum class is initialised, and are not read
	 * again from the message bundle.
	 */
	DRAWUP("0", MessageHelper.getMessage("storecontract.m.drawup")),
	FORMAL("1", MessageHelper.getMessage("storecontract.m.formal")),
	EXPIRATION("2", MessageHelper.getMessage("storecontract.m.expiration")),
	INVALID("3", MessageHelper.getMessage("storecontract.m.invalid"));
	
	private String value = "";
	private String name = "";
	
	private ContractState(String value, String name) {
		this.value = value;
		this.name = name;
	}
	
	public String getValue(){
		return value;
	}
	
	public String getName(){
		return name;
	}
	
	/**
	 * Scans the states in order and returns "" when no code matches. A null argument also gives
	 * "", because equals(null) is false for every state.
	 */
	public static String getNameByValue(String value){
		for(ContractState e: values()){
			if(e.getValue().equals(value))
				return e.getName();
		}
		return "";
	}
}
