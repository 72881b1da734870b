/*
 * Product kinds, each carrying the string code stored in ProductMainModel.productType.
 */
package com.garrovia.b2b2c.product.productpub.vo;

/**
 * 商品类型
 */
public enum ProductType {
	ORDINARY("1");// 普通商品

	private String value = "";

	ProductType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
