/*
 * Turns text into pinyin one char at a time. Chinese characters become their first reading, or its
 * first letter, in lowercase without tones and with ü written as v. Any char without a reading is
 * copied unchanged. Both public methods share one conversion routine.
 */
package com.garrovia.b2b2c.baseframework.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：汉字取拼音（多音字取第一个读音），其他字符原样保留
 */
public class PinyinUtils {

	private PinyinUtils() {
	}

	/** 全拼 */
	public static String getStringPinYin(String str) {
		return convert(str, false);
	}

	/** 首字母 */
	public static String getStringFirstPinYin(String str) {
		return convert(str, true);
	}

	private static String convert(String str, boolean firstOnly) {
		if (str == null) {
			return null;
		}
		// The format is rebuilt on every call, so concurrent calls share no format object.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder sb = new StringBuilder();
		// The loop walks UTF-16 chars, so each half of a surrogate pair is looked up separately
		// and copied unchanged.
		for (char c : str.toCharArray()) {
			String[] py = null;
			try {
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// A format error is treated the same as no reading, so the char is kept as it is.
				py = null;
			}
			if (py != null && py.length > 0) {
				// For example, 中国 gives "zhongguo" as full pinyin and "zg" as first letters.
				sb.append(firstOnly ? py[0].substring(0, 1) : py[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
