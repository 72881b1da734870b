/*
 * Hibernate DAO for platform store templates. Generic CRUD comes from BaseH4Impl, and this class
 * adds only the default-template lookup.
 */
package com.garrovia.b2b2c.decorateplatform.back.templates.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TemplatesH4Impl extends BaseH4Impl<TemplatesModel, TemplatesModel> implements TemplatesDAO {

	@SuppressWarnings("unchecked")
	public TemplatesModel getShopDefaultTemplate() {
		List<TemplatesModel> list = this.getH4Session().createQuery("from TemplatesModel o where o.defaultFlag='1' and o.delFlag='1'").list();
		// The query has no order by, so when several rows match, the first is whichever row the
		// database returns.
		return list.isEmpty() ? null : list.get(0);
	}
}
