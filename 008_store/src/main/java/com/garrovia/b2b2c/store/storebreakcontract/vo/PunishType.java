/*
 * Maps the stored punishment codes "0" to "3" to display names taken from MessageHelper, and
 * getNameByValue returns the name for a code.
 */
package com.garrovia.b2b2c.store.storebreakcontract.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum PunishType {
	/**
	 * The display names are read once, when the enum is first loaded.
	 */
	FIRST("0",MessageHelper.getMessage("storebreakcontract.m.first")),SECOND("1",MessageHelper.getMessage("storebreakcontract.m.second")),TAKEOUTMONEY("2",MessageHelper.getMessage("storebreakcontract.m.takeoutmoney")),TAKEOUTSCORE("3",MessageHelper.getMessage("storebreakcontract.m.takeoutscore")) ;
	private String value = "";
	private String name = "";

	private PunishType(String value,String name) {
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
		for(PunishType pt :PunishType.values()){
			if(pt.getValue().equals(value)){
				return pt.getName();
			}
		}
		// Unknown or null codes return an empty string, not null.
		return "";
	}
}
