/*
 * Wrapper that hands a product entity to other modules; it holds the ProductMainModel reference as
 * given.
 */
package com.garrovia.b2b2c.product.interactive.product.vo;

import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;

/**
 * 商品(供其他模块使用)
 */
public class ProductInteractiveModel {

	private ProductMainModel productMain;

	public ProductMainModel getProductMain() {
		return productMain;
	}

	public void setProductMain(ProductMainModel productMain) {
		this.productMain = productMain;
	}
}
