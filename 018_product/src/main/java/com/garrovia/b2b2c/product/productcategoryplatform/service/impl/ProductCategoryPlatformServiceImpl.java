/*
 * Transactional category service that fetches the requested categories in one batch query and
 * returns them keyed by uuid in the caller's order.
 */
package com.garrovia.b2b2c.product.productcategoryplatform.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.product.productcategoryplatform.dao.ProductCategoryPlatformDAO;
import com.garrovia.b2b2c.product.productcategoryplatform.service.ProductCategoryPlatformService;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductCategoryPlatformServiceImpl extends BaseServiceImpl<ProductCategoryPlatformModel, ProductCategoryPlatformModel> implements ProductCategoryPlatformService {

	private ProductCategoryPlatformDAO myDao = null;

	@Autowired
	public void setMyDao(ProductCategoryPlatformDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public Map<String, ProductCategoryPlatformModel> getCategorysByUuids(List<String> uuids) {
		// Indexes the batch by uuid so each requested uuid is found without rescanning the list.
		Map<String, ProductCategoryPlatformModel> found = new HashMap<String, ProductCategoryPlatformModel>();
		for (ProductCategoryPlatformModel m : myDao.getByUuids(uuids)) {
			found.put(m.getUuid(), m);
		}
		// LinkedHashMap keeps insertion order, which follows uuids. Uuids with no category are
		// skipped, and a repeated uuid keeps its first position, e.g. [b, a, b] gives keys b, a.
		Map<String, ProductCategoryPlatformModel> ret = new LinkedHashMap<String, ProductCategoryPlatformModel>();
		for (String uuid : uuids) {
			if (found.containsKey(uuid)) {
				ret.put(uuid, found.get(uuid));
			}
		}
		return ret;
	}
}
