/*
 * Static helpers that build random strings by drawing each character on its own from a fixed
 * alphabet, using one shared SecureRandom: digit-only verification codes and passwords mixing
 * letters and digits.
 */
package com.garrovia.b2b2c.store;

import java.security.SecureRandom;

/**
 * 验证码与随机密码：验证码为数字，密码为字母和数字
 */
public class CodeManager {

	private static final String DIGITS = "0123456789";
	private static final String PWD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 得到length位的数字验证码
	 */
	public static String getRandomNum(int length) {
		return random(DIGITS, length);
	}

	/**
	 * 得到length位的随机密码
	 */
	public static String getRandomPwd(int length) {
		return random(PWD_CHARS, length);
	}

	/**
	 * Each position takes the character at a uniform index in [0, chars.length()). A length of 0
	 * gives an empty string, and a negative length makes the StringBuilder constructor throw.
	 */
	private static String random(String chars, int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
