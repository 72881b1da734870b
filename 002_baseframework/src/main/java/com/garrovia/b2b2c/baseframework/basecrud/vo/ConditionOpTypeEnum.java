/*
 * Comparison kinds for query conditions, each tied to the integer code stored in BaseModel's
 * condition map.
 */
package com.garrovia.b2b2c.baseframework.basecrud.vo;

/**
 * 查询条件的比较方式。LT 的条件键为“属性名+2”，值取自该属性，例如 orderTime2 表示 orderTime &lt; orderTime2
 */
public enum ConditionOpTypeEnum {
	EQ(1), Like(2), GE(3), LT(4);

	private final int code;

	private ConditionOpTypeEnum(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Linear search over the four values; an unknown code such as 5 gives null, and prepareHql and
	 * setValue then skip that condition.
	 */
	public static ConditionOpTypeEnum getByCode(int code) {
		for (ConditionOpTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return null;
	}
}
