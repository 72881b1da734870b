/*
 * Fixed list of sub-store kinds, each pairing a stored code with a display name.
 */
package com.garrovia.b2b2c.store.substore.vo;

import com.garrovia.b2b2c.baseframework.message.MessageHelper;

public enum SubStoreType {
	/**
	 * Each name is fetched from MessageHelper once, when the enum is initialised, and is not
	 * looked up again later.
	 */
	JOINSHOP("0", MessageHelper.getMessage("substore.m.joinshop")),
	FLAGSHOP("1", MessageHelper.getMessage("substore.m.flagshop")),
	LINKSHOP("2", MessageHelper.getMessage("substore.m.linkshop"));

	private String value = "";
	private String name = "";

	SubStoreType(String value, String name) {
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
	 * Scans the constants in order and returns the first whose code matches. A null or unmatched
	 * value returns "" instead of failing.
	 */
	public static String getNameByValue(String value){
		for (SubStoreType substoreType:SubStoreType.values()){
			if(substoreType.getValue().equals(value)){
				return substoreType.getName();
			}
		}
		return "";
	}
}
