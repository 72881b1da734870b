package com.garrovia.b2b2c.product.productcategoryplatform.service;

import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.List;
import java.util.Map;

/**
 * 平台经营类目
 */
public interface ProductCategoryPlatformService {

	/** the categories found for these uuids, by uuid, in the order of the uuids */
	Map<String, ProductCategoryPlatformModel> getCategorysByUuids(List<String> uuids);
}
