/*
 * Hibernate DAO for administrators that adds the login lookup. It matches the name and the stored
 * password hash, and accepts only rows whose state and delFlag are both '1'.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class SysManagerH4Impl extends BaseH4Impl<SysManagerModel, SysManagerQueryModel> implements SysManagerDAO {

	@SuppressWarnings("unchecked")
	public SysManagerModel getLoginManager(String name, String md5Password) {
		// The password column is compared as a plain string, so md5Password must already be in the
		// stored format; the service hashes it before calling.
		Query q = this.getH4Session().createQuery(
				"from SysManagerModel o where o.name=:name and o.password=:password and o.state='1' and o.delFlag='1'");
		q.setString("name", name);
		q.setString("password", md5Password);
		List<SysManagerModel> list = q.list();
		// An empty result gives null; if several rows match, the first one returned is used, and
		// no order is set.
		return list.isEmpty() ? null : list.get(0);
	}
}
