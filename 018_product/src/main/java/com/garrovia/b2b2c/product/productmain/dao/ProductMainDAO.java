package com.garrovia.b2b2c.product.productmain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveQueryModel;
import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;

import java.util.List;

/**
 * The three index queries split live and deleted products by delFlag and searchOpeTime. Each
 * product falls into at most one of them.
 */
public interface ProductMainDAO extends BaseDAO<ProductMainModel, ProductMainModel> {

	/** live products that are not in the search index */
	List<ProductMainModel> getNotIndexedProducts();

	/** live products changed (another opeTime) since they were sent to the search index */
	List<ProductMainModel> getChangedIndexedProducts();

	/** deleted products that are still in the search index */
	List<ProductMainModel> getDeletedIndexedProducts();

	/** one page of the store's live products that meet the conditions */
	List<ProductMainModel> searchProduct(ProductInteractiveQueryModel qm, int start, int pageSize);

	/**
	 * Uses the same conditions as searchProduct but without paging, so the total always agrees
	 * with the pages.
	 */
	int getCountByProduct(ProductInteractiveQueryModel qm);
}
