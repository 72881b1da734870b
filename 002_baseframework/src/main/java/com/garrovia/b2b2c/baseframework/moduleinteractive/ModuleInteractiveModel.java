/*
 * Decoded form of a module call: opeType selects the operation in doInteractive, and map carries
 * its named arguments.
 */
package com.garrovia.b2b2c.baseframework.moduleinteractive;

import java.util.Map;

/**
 * 模块间调用的数据：操作类型与参数
 */
public class ModuleInteractiveModel {
	private String opeType;
	private Map<String, Object> map;

	public String getOpeType() {
		return opeType;
	}

	public void setOpeType(String opeType) {
		this.opeType = opeType;
	}

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	@Override
	public String toString() {
		return "ModuleInteractiveModel [opeType=" + opeType + ", map=" + map + "]";
	}
}
