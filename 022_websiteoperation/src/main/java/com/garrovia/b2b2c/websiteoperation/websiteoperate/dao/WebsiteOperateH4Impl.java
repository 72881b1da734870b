/*
 * Hibernate implementation of the settings DAO: one HQL lookup returns the value of a live setting
 * by its key.
 */
package com.garrovia.b2b2c.websiteoperation.websiteoperate.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.vo.WebsiteOperateModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class WebsiteOperateH4Impl extends BaseH4Impl<WebsiteOperateModel, WebsiteOperateModel> implements WebsiteOperateDAO {

	@SuppressWarnings("unchecked")
	public String getValueByKey(String key) {
		Query q = this.getH4Session().createQuery("select o.operateValue from WebsiteOperateModel o where o.operateKey=:key and o.delFlag='1'");
		q.setString("key", key);
		List<String> list = q.list();
		// If a key occurs in several live rows, the first row the database returns wins, because
		// the query has no order by.
		return list.isEmpty() ? null : list.get(0);
	}
}
