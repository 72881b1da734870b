/*
 * Plain holder of search conditions for a store's products, passed as-is to the product DAO's
 * search and count. It has no logic of its own, and the DAO decides how each field becomes a
 * condition.
 */
package com.garrovia.b2b2c.product.interactive.product.vo;

/**
 * 店铺商品查询条件; empty conditions are left out.
 */
public class ProductInteractiveQueryModel {

	private String storeUuid;
	private String productNo;//模糊匹配
	private String productName;//模糊匹配
	/**
	 * Price bounds are strings, so any number parsing, and its failure on bad text, happens where
	 * the query is built.
	 */
	private String shopPrice;//最低售价
	private String shopPrice1;//最高售价
	private String productType;
	private String state;
	private String auditState;
	/**
	 * The setter stores the caller's array itself, so later changes to that array show here.
	 */
	private String[] productUuids;//排除的商品uuid

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getShopPrice1() {
		return shopPrice1;
	}

	public void setShopPrice1(String shopPrice1) {
		this.shopPrice1 = shopPrice1;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}

	public String[] getProductUuids() {
		return productUuids;
	}

	public void setProductUuids(String[] productUuids) {
		this.productUuids = productUuids;
	}
}
