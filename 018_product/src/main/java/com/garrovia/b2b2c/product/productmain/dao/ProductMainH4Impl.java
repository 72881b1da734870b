/*
 * Hibernate queries over product_main for two jobs: keeping a search index in step, which picks
 * rows by comparing opeTime with searchOpeTime, and listing one store's products, which builds a
 * single filtered HQL string shared by the page query and its count. A live row is one with
 * delFlag "1" throughout. The sync lists are sorted by uuid, and the page query by uuid
 * descending, so paging with the same conditions returns rows in a stable order from call to call.
 */
package com.garrovia.b2b2c.product.productmain.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveQueryModel;
import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ProductMainH4Impl extends BaseH4Impl<ProductMainModel, ProductMainModel> implements ProductMainDAO {

	/**
	 * Shared by the three sync lookups; every where clause passed in must use :delFlag, because it
	 * is always bound to "1" here and Hibernate rejects binding a name the query does not contain.
	 */
	private Query syncQuery(String where) {
		Query q = getH4Session().createQuery("select o from ProductMainModel o where " + where + " order by o.uuid");
		q.setString("delFlag", "1");
		return q;
	}

	@SuppressWarnings("unchecked")
	public List<ProductMainModel> getNotIndexedProducts() {
		return syncQuery("o.delFlag=:delFlag and o.searchOpeTime is null").list();
	}

	@SuppressWarnings("unchecked")
	public List<ProductMainModel> getChangedIndexedProducts() {
		// A null opeTime is synced as "" in searchOpeTime, so coalesce turns it into "" before
		// comparing; without it the <> test on null is unknown and such a row would never be
		// picked. Example: opeTime null, searchOpeTime "" gives "" = "", so the row is not
		// reported as changed.
		return syncQuery("o.delFlag=:delFlag and o.searchOpeTime is not null and coalesce(o.opeTime, :none) <> o.searchOpeTime")
				.setString("none", "").list();
	}

	@SuppressWarnings("unchecked")
	public List<ProductMainModel> getDeletedIndexedProducts() {
		// Rows that are no longer live but still carry a sync stamp, so they still have to be
		// taken out of the index.
		return syncQuery("o.delFlag<>:delFlag and o.searchOpeTime is not null").list();
	}

	/**
	 * select is "o" for rows or "count(o)" for the total; both pass through the same conditions,
	 * so the count always matches the pages. Each added condition records its parameter in the
	 * LinkedHashMap, and all of them are bound once the query exists.
	 */
	private Query createSearchQuery(String select, ProductInteractiveQueryModel qm) {
		StringBuilder hql = new StringBuilder("select " + select + " from ProductMainModel o where o.delFlag=:delFlag and o.storeUuid=:storeUuid");
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("delFlag", "1");
		params.put("storeUuid", qm.getStoreUuid());
		and(hql, params, "o.productNo like :productNo", "productNo", StringUtil.isEmpty(qm.getProductNo()) ? null : "%" + qm.getProductNo() + "%");
		and(hql, params, "o.productName like :productName", "productName", StringUtil.isEmpty(qm.getProductName()) ? null : "%" + qm.getProductName() + "%");
		// Both price bounds are inclusive; Float.valueOf throws NumberFormatException on a price
		// string that is not a number.
		and(hql, params, "o.shopPrice >= :shopPrice", "shopPrice", StringUtil.isEmpty(qm.getShopPrice()) ? null : Float.valueOf(qm.getShopPrice()));
		and(hql, params, "o.shopPrice <= :shopPrice1", "shopPrice1", StringUtil.isEmpty(qm.getShopPrice1()) ? null : Float.valueOf(qm.getShopPrice1()));
		and(hql, params, "o.productType = :productType", "productType", qm.getProductType());
		and(hql, params, "o.state = :state", "state", qm.getState());
		and(hql, params, "o.auditState = :auditState", "auditState", qm.getAuditState());
		// Blank uuids are dropped, and an empty list is passed on as null so the not-in condition
		// is left out entirely.
		List<String> excluded = new ArrayList<String>();
		if (qm.getProductUuids() != null) {
			for (String uuid : qm.getProductUuids()) {
				if (!StringUtil.isEmpty(uuid)) {
					excluded.add(uuid);
				}
			}
		}
		and(hql, params, "o.uuid not in (:productUuids)", "productUuids", excluded.isEmpty() ? null : excluded);
		// Only the row query is ordered; the count query has no order by.
		Query q = getH4Session().createQuery(hql.append(select.startsWith("count(") ? "" : " order by o.uuid desc").toString());
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// A collection has to go through setParameterList to expand into the in-list; every
			// other value is bound as a single parameter.
			if (e.getValue() instanceof Collection) {
				q.setParameterList(e.getKey(), (Collection<?>) e.getValue());
			} else {
				q.setParameter(e.getKey(), e.getValue());
			}
		}
		return q;
	}

	/** adds the condition when its value is given */
	private static void and(StringBuilder hql, Map<String, Object> params, String condition, String name, Object value) {
		// Both null and "" mean no filter, so for example a productType of "" adds no condition
		// and no parameter.
		if (value != null && !"".equals(value)) {
			hql.append(" and ").append(condition);
			params.put(name, value);
		}
	}

	@SuppressWarnings("unchecked")
	public List<ProductMainModel> searchProduct(ProductInteractiveQueryModel qm, int start, int pageSize) {
		Query q = createSearchQuery("o", qm);
		// start is a row offset, not a page number: page 3 with 20 rows per page needs start 40.
		q.setFirstResult(start);
		q.setMaxResults(pageSize);
		return q.list();
	}

	public int getCountByProduct(ProductInteractiveQueryModel qm) {
		// The count comes back as a Number and is narrowed to int.
		return ((Number) createSearchQuery("count(o)", qm).uniqueResult()).intValue();
	}
}
