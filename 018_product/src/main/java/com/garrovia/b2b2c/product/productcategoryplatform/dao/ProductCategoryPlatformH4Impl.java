/*
 * Hibernate queries for platform categories: the live children of one parent, and a batch fetch by
 * uuid.
 */
package com.garrovia.b2b2c.product.productcategoryplatform.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ProductCategoryPlatformH4Impl extends BaseH4Impl<ProductCategoryPlatformModel, ProductCategoryPlatformModel> implements ProductCategoryPlatformDAO {

	@SuppressWarnings("unchecked")
	public List<ProductCategoryPlatformModel> getSubByParentUuid(String parentUuid) {
		// delFlag is bound to '1'. A null parentUuid matches nothing, since = null is never true
		// in SQL.
		Query q = getH4Session().createQuery("select o from ProductCategoryPlatformModel o where o.parentUuid=:parentUuid and o.delFlag=:delFlag order by o.uuid");
		q.setString("parentUuid", parentUuid);
		q.setString("delFlag", "1");
		return q.list();
	}

	@SuppressWarnings("unchecked")
	public List<ProductCategoryPlatformModel> getByUuids(List<String> uuids) {
		// No delFlag filter here, so deleted categories come back too. Row order is whatever the
		// database returns.
		Query q = getH4Session().createQuery("select o from ProductCategoryPlatformModel o where o.uuid in (:uuids)");
		q.setParameterList("uuids", uuids);
		return q.list();
	}
}
