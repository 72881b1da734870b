/*
 * Static generator of random strings drawn uniformly from a fixed alphabet; one shared
 * SecureRandom serves both public methods.
 */
package com.garrovia.b2b2c.giftcard.util;

import java.security.SecureRandom;

/**
 * 随机串：礼品卡卡号（数字）与初始密码（字母和数字）
 */
public class PubRandomUtil {

	private static final String NUMBERS = "0123456789";
	private static final String CHARS_AND_NUMBERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	private PubRandomUtil() {
	}

	/** length 位随机数字 */
	public static String getNumr(int length) {
		return random(NUMBERS, length);
	}

	/** length 位随机字母和数字 */
	public static String getCharAndNumr(int length) {
		return random(CHARS_AND_NUMBERS, length);
	}

	/**
	 * Each position is picked on its own. getNumr(4) has 10^4 outcomes and may start with zero,
	 * e.g. "0071". Length 0 gives "", and nothing stops two calls returning the same string.
	 */
	private static String random(String chars, int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
