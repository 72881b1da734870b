/*
 * Thin static wrappers over fastjson for serializing objects and parsing text into a given class.
 */
package com.garrovia.b2b2c.baseframework.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 与对象之间的转换
 */
public class JsonUtils {

	private JsonUtils() {
	}

	public static String toJson(Object obj) {
		return JSON.toJSONString(obj);
	}

	public static <T> T json2Model(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}
}
