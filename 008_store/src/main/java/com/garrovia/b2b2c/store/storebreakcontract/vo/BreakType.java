/*
 * Maps the stored break-type codes "0", "1" and "2" to display names taken from MessageHelper, and
 * getNameByValue looks up a name from its code.
 */
package com.garrovia.b2b2c.store.storebreakcontract.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum BreakType {
	/**
	 * The names are resolved once, when the enum class is initialised.
	 */
	WEIGUUI("0",MessageHelper.getMessage("storebreakcontract.m.breakProduct")),FAHUO("1",MessageHelper.getMessage("storebreakcontract.m.toLongShip")),OTHER("2",MessageHelper.getMessage("storebreakcontract.m.other")) ;
	private String value = "";
	private String name = "";

	private BreakType(String value, String name) {
		this.value = value;
		this.name = name;
	}

	public String getValue() {
		return value;
	}
	public String getName(){
		return this.name;
	}

	public static String getNameByValue(String value){
		for(BreakType bt :BreakType.values()){
			if(bt.getValue().equals(value)){
				return bt.getName();
			}
		}
		// An unknown or null code gives an empty string, because each constant's
		// value.equals(null) is false.
		return "";
	}
}
