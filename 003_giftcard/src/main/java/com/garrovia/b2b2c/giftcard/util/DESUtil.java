/*
 * DES helper with one operation: it turns a password string into uppercase hex ciphertext. The key
 * sits in a static field that Spring fills through the instance setter.
 */
package com.garrovia.b2b2c.giftcard.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 礼品卡密码的 DES 加密（DES/ECB/PKCS5Padding，结果为大写十六进制）。同一明文总得到同一密文，
 * 绑卡时以输入密码的密文与库中的密文比对。密钥取自设置 giftcard.des.key（system.properties，前 8 个字节），启动时由 Spring 填入。
 */
@Component
public class DESUtil {

	private static String key;

	@Value("${giftcard.des.key}")
	public void setKey(String key) {
		DESUtil.key = key;
	}

	public String encryptStr(String str) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
			StringBuilder sb = new StringBuilder();
			for (byte b : cipher.doFinal(str.getBytes(StandardCharsets.UTF_8))) {
				// Each byte becomes two hex digits. With PKCS5 padding, a 6-byte password encrypts
				// to 8 bytes, or 16 characters; an 8-byte password encrypts to 16 bytes, or 32
				// characters.
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// Every failure surfaces as this unchecked exception, including a key that is unset or
			// shorter than 8 bytes, and a null input.
			throw new IllegalStateException("DES encryption failed", e);
		}
	}
}
