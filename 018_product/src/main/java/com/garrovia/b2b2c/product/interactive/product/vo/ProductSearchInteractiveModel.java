/*
 * Read-only view of a product for the search index. Each getter reads the wrapped entity on every
 * call, and several rename fields for the index: desc from description, name from productName,
 * price from shopPrice and skuNo from productNo.
 */
package com.garrovia.b2b2c.product.interactive.product.vo;

import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;

/**
 * 商品的搜索索引数据: the fields of a product that go into the search index.
 */
public class ProductSearchInteractiveModel {

	/**
	 * The entity itself, not a copy, so values reflect later changes to it; a null product makes
	 * every getter throw NullPointerException.
	 */
	private final ProductMainModel product;

	public ProductSearchInteractiveModel(ProductMainModel product) {
		this.product = product;
	}

	public String getCatNames() {
		return product.getCatNames();
	}

	public String getCats() {
		return product.getCats();
	}

	public String getClickurl() {
		return product.getClickurl();
	}

	public Integer getComments() {
		return product.getComments();
	}

	public String getDesc() {
		return product.getDescription();
	}

	public Integer getMount() {
		return product.getMount();
	}

	public String getName() {
		return product.getProductName();
	}

	public String getPic() {
		return product.getPic();
	}

	public String getPname() {
		return product.getPname();
	}

	public Float getPrice() {
		return product.getShopPrice();
	}

	public String getProps() {
		return product.getProps();
	}

	public String getRecommend() {
		return product.getRecommend();
	}

	public Float getScore() {
		return product.getScore();
	}

	public String getShelveTime() {
		return product.getShelveTime();
	}

	public String getStoreUuid() {
		return product.getStoreUuid();
	}

	public String getUuid() {
		return product.getUuid();
	}

	public String getSkuNo() {
		return product.getProductNo();
	}
}
