/*
 * Transactional platform-category facade for other modules. It passes the child lookup straight to
 * the category DAO and gets base CRUD through the superclass.
 */
package com.garrovia.b2b2c.product.interactive.productcategoryplatform.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.product.interactive.productcategoryplatform.service.ProductCategoryPlatfromInteractiveService;
import com.garrovia.b2b2c.product.productcategoryplatform.dao.ProductCategoryPlatformDAO;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductCategoryPlatfromInteractiveServiceImpl extends BaseServiceImpl<ProductCategoryPlatformModel, ProductCategoryPlatformModel> implements ProductCategoryPlatfromInteractiveService {

	/**
	 * Typed DAO for getSubByParentUuid; the same instance is given to the base class.
	 */
	private ProductCategoryPlatformDAO myDao = null;

	@Autowired
	public void setMyDao(ProductCategoryPlatformDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public List<ProductCategoryPlatformModel> getSubByParentUuid(String parentUuid) {
		// Returns the live children sorted by uuid, or an empty list when there are none; only one
		// level is fetched, not the whole subtree.
		return myDao.getSubByParentUuid(parentUuid);
	}
}
