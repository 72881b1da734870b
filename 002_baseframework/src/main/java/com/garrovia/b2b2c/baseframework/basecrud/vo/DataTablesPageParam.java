/*
 * Target type for each {name, value} object in the JSON arrays the controller parses; value keeps
 * whatever type the JSON parser produced.
 */
package com.garrovia.b2b2c.baseframework.basecrud.vo;

/**
 * dataTables 提交的一个参数：{name, value}
 */
public class DataTablesPageParam {
	private String name;
	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
