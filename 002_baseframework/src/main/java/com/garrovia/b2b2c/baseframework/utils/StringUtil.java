/*
 * Null-safe emptiness test in which a string of only spaces still counts as not empty.
 */
package com.garrovia.b2b2c.baseframework.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	private StringUtil() {
	}

	/**
	 * null 或空串
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
