/*
 * Static helpers that format the current time or a given Date, parse the default pattern, and
 * shift a date by whole days.
 */
package com.garrovia.b2b2c.baseframework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化工具，默认格式 yyyy-MM-dd HH:mm:ss
 */
public class DateFormatHelper {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private DateFormatHelper() {
	}

	public static String getNowTimeStr() {
		return getNowTimeStr(DEFAULT_PATTERN);
	}

	public static String getNowTimeStr(String pattern) {
		// A new SimpleDateFormat is made on every call, so no formatter instance is shared between
		// threads; SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static String getTimeStr(Date date) {
		return new SimpleDateFormat(DEFAULT_PATTERN).format(date);
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss 格式的时间，格式不对时返回 null
	 */
	public static Date toDate(String str) {
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
			// rolls into the next year instead of failing.
			return new SimpleDateFormat(DEFAULT_PATTERN).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * days 天之后的时间
	 */
	public static Date getDateAfter(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Negative days move backwards. Calendar carries the change across month and year ends, so
		// adding 1 to the last day of a month gives the first day of the next.
		c.add(Calendar.DATE, days);
		return c.getTime();
	}
}
