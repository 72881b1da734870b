/*
 * DAO for members that adds a lookup of one live member by any of several properties.
 */
package com.garrovia.b2b2c.customermgr.customer.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

public interface CustomerDAO extends BaseDAO<CustomerModel, CustomerModel> {

	/**
	 * 取任一给定属性等于 value 的有效会员，没有时返回 null
	 */
	CustomerModel getByAnyProperty(String value, String... properties);
}
