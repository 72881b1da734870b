/*
 * Product facade for other modules over ProductMainDAO. Lookups and searches wrap entities in
 * ProductInteractiveModel, counts go to the DAO, and three search-index feeds mark what they
 * return. searchOpeTime on a product records the opeTime of the version last sent to the index.
 * The add and update feeds set it to the current opeTime, and the delete feed sets it to null,
 * each saving through the DAO. Each call runs in one transaction, so a runtime failure rolls its
 * marks back.
 */
package com.garrovia.b2b2c.product.interactive.product.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.product.interactive.product.service.ProductInteractiveService;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveQueryModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductSearchInteractiveModel;
import com.garrovia.b2b2c.product.productmain.dao.ProductMainDAO;
import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductInteractiveServiceImpl extends BaseServiceImpl<ProductMainModel, ProductMainModel> implements ProductInteractiveService {

	/**
	 * Typed DAO for the product-specific queries; the same instance is given to the base class.
	 */
	private ProductMainDAO myDao = null;

	@Autowired
	public void setMyDao(ProductMainDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public ProductInteractiveModel getProductByUuid(String productUuid) {
		ProductMainModel m = myDao.getByUuid(productUuid);
		// A null from the DAO stays null rather than becoming an empty wrapper.
		return m == null ? null : wrap(m);
	}

	public List<ProductInteractiveModel> searchProduct(ProductInteractiveQueryModel qm, int start, int pageSize) {
		List<ProductInteractiveModel> list = new ArrayList<ProductInteractiveModel>();
		// start and pageSize go to the DAO unchanged, and the result keeps the DAO's order.
		for (ProductMainModel m : myDao.searchProduct(qm, start, pageSize)) {
			list.add(wrap(m));
		}
		return list;
	}

	public int getCountByProduct(ProductInteractiveQueryModel qm) {
		return myDao.getCountByProduct(qm);
	}

	public int getWaitShelveProductNum(String storeUuid, String shelveState) {
		ProductMainModel qm = new ProductMainModel();
		qm.setStoreUuid(storeUuid);
		qm.setState(shelveState);
		qm.setDelFlag("1");
		// Each of the three values set above is named in mapCondition with the EQ code, so the
		// count matches storeUuid, state and delFlag '1' exactly.
		for (String p : new String[] { "storeUuid", "state", "delFlag" }) {
			qm.getMapCondition().put(p, ConditionOpTypeEnum.EQ.getCode());
		}
		return myDao.getCount(qm);
	}

	public List<ProductSearchInteractiveModel> getAddSearchProduct() {
		// Marks are saved in this transaction. If the caller then fails to index the returned
		// products, they still count as sent once the transaction commits.
		return markSent(myDao.getNotIndexedProducts());
	}

	public List<ProductSearchInteractiveModel> getUpdateSearchProduct() {
		return markSent(myDao.getChangedIndexedProducts());
	}

	public List<String> getDeleteProductUuids() {
		List<String> uuids = new ArrayList<String>();
		for (ProductMainModel m : myDao.getDeletedIndexedProducts()) {
			// Clearing searchOpeTime is the mark that the product has been removed from the index.
			m.setSearchOpeTime(null);
			myDao.update(m);
			uuids.add(m.getUuid());
		}
		return uuids;
	}

	/** notes on each product the opeTime of the version sent to the search index */
	private List<ProductSearchInteractiveModel> markSent(List<ProductMainModel> products) {
		List<ProductSearchInteractiveModel> list = new ArrayList<ProductSearchInteractiveModel>();
		for (ProductMainModel m : products) {
			// A product with no opeTime gets an empty, non-null mark, which keeps it apart from
			// the null the delete feed uses.
			m.setSearchOpeTime(m.getOpeTime() == null ? "" : m.getOpeTime());
			myDao.update(m);
			// The view holds this entity itself, so it reads the product with the mark just set.
			list.add(new ProductSearchInteractiveModel(m));
		}
		return list;
	}

	private static ProductInteractiveModel wrap(ProductMainModel m) {
		// Only productMain is filled in.
		ProductInteractiveModel pim = new ProductInteractiveModel();
		pim.setProductMain(m);
		return pim;
	}
}
