package com.garrovia.b2b2c.product.productcategoryplatform.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.List;

/**
 * getByUuids, unlike getSubByParentUuid, does not filter on delFlag, so deleted categories come
 * back too.
 */
public interface ProductCategoryPlatformDAO extends BaseDAO<ProductCategoryPlatformModel, ProductCategoryPlatformModel> {

	/** the live categories under this parent, by uuid */
	List<ProductCategoryPlatformModel> getSubByParentUuid(String parentUuid);

	/** the categories with these uuids */
	List<ProductCategoryPlatformModel> getByUuids(List<String> uuids);
}
