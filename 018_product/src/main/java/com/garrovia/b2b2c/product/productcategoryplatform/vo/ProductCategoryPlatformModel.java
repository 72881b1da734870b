/*
 * Maps one row of product_category_platform: a category name plus the uuid of its parent, so the
 * rows form a tree linked through parentUuid, while uuid and the other shared columns come from
 * BaseModel.
 */
package com.garrovia.b2b2c.product.productcategoryplatform.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台经营类目; the top level has parentUuid "systemUuid".
 */
@Entity
@Table(name = "product_category_platform")
public class ProductCategoryPlatformModel extends BaseModel {

	private String categoryName;//类目名称
	private String parentUuid;//上级类目uuid

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getParentUuid() {
		return parentUuid;
	}

	public void setParentUuid(String parentUuid) {
		this.parentUuid = parentUuid;
	}
}
