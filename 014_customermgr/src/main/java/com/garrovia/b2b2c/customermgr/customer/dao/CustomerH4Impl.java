/*
 * Builds and runs a single HQL query matching one value against a variable list of member
 * properties.
 */
package com.garrovia.b2b2c.customermgr.customer.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class CustomerH4Impl extends BaseH4Impl<CustomerModel, CustomerModel> implements CustomerDAO {

	@SuppressWarnings("unchecked")
	public CustomerModel getByAnyProperty(String value, String... properties) {
		// Seeding with "1=0" lets every property be appended as " or ...". For uuid and
		// customerName the clause becomes "(1=0 or o.uuid=:value or o.customerName=:value)". With
		// no properties the clause is false and the result is null.
		StringBuilder hql = new StringBuilder("select o from CustomerModel o where o.delFlag='1' and (1=0");
		for (String p : properties) {
			hql.append(" or o.").append(p).append("=:value");
		}
		hql.append(") order by o.uuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setString("value", value);
		// If several members match, only the first by uuid order is returned, which makes the
		// choice repeatable.
		q.setMaxResults(1);
		List<CustomerModel> list = q.list();
		// Returns null, not an exception, when nothing matches.
		return list.isEmpty() ? null : list.get(0);
	}
}
