package com.garrovia.b2b2c.product.interactive.product.service;

import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveQueryModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductSearchInteractiveModel;

import java.util.List;

/**
 * 商品服务(供其他模块使用)
 */
public interface ProductInteractiveService {

	/** the product, deleted or not; null when there is none */
	ProductInteractiveModel getProductByUuid(String productUuid);

	/** one page of the store's live products that meet the conditions */
	List<ProductInteractiveModel> searchProduct(ProductInteractiveQueryModel qm, int start, int pageSize);

	/**
	 * The count that goes with searchProduct for paging. Pass the same qm to both calls so the
	 * total and the pages agree.
	 */
	int getCountByProduct(ProductInteractiveQueryModel qm);

	/** the number of the store's live products in this shelve state ("0" waiting, "1" on the shelf) */
	int getWaitShelveProductNum(String storeUuid, String shelveState);

	/** the live products not yet in the search index; they count as sent from now on */
	List<ProductSearchInteractiveModel> getAddSearchProduct();

	/** the live products changed since they were sent to the search index; they count as sent again */
	List<ProductSearchInteractiveModel> getUpdateSearchProduct();

	/** the uuids of the deleted products still in the search index; they count as removed from now on */
	List<String> getDeleteProductUuids();
}
