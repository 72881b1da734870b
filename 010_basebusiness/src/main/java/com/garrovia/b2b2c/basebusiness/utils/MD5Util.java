/*
 * Static helper that turns text into an unsalted MD5 digest written as 32 lowercase hex
 * characters, used for administrator passwords.
 */
package com.garrovia.b2b2c.basebusiness.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码的MD5摘要（32位小写十六进制，不加盐）
 */
public class MD5Util {

	private MD5Util() {
	}

	/**
	 * 文本（UTF-8）的MD5；null或空串返回空串，调用方据此保留原密码
	 */
	public static String md5(String text) {
		if (text == null || text.isEmpty()) {
			return "";
		}
		try {
			// Encoding with UTF-8 fixes the input bytes, so the same text gives the same digest
			// whatever the platform default charset is.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				// "%02x" pads each byte to two digits, so the 16 digest bytes give exactly 32
				// characters; the byte 0x0a becomes "0a", not "a".
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// The Java platform requires MD5 support in MessageDigest, so this wraps a checked
			// exception that is not expected to occur.
			throw new IllegalStateException(e);
		}
	}
}
