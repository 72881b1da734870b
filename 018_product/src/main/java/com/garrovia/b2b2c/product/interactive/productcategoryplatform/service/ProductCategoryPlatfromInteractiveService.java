package com.garrovia.b2b2c.product.interactive.productcategoryplatform.service;

import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.List;

/**
 * 平台经营类目(供其他模块使用)
 */
public interface ProductCategoryPlatfromInteractiveService {

	/** the live categories under this parent ("systemUuid": the top level) */
	List<ProductCategoryPlatformModel> getSubByParentUuid(String parentUuid);
}
