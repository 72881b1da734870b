/*
 * Transactional administrator service. Login hashes the plain password with MD5Util and asks the
 * DAO for an active matching row, while uuid lookup is guarded so blank uuids return null without
 * a query. The injected DAO is held both by the base class and by the typed field.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.dao.SysManagerDAO;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerQueryModel;
import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SysManagerServiceImpl extends BaseServiceImpl<SysManagerModel, SysManagerQueryModel> implements SysManagerService {

	/**
	 * Typed DAO kept for getLoginManager, which the base DAO type does not declare.
	 */
	private SysManagerDAO myDao = null;

	@Autowired
	public void setMyDao(SysManagerDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	/**
	 * 审核人、跟进人等未设置时uuid为空，此时没有管理员（null）
	 */
	@Override
	public SysManagerModel getByUuid(String uuid) {
		// A null or empty uuid returns null here and never reaches the base lookup.
		if (StringUtil.isEmpty(uuid)) {
			return null;
		}
		return super.getByUuid(uuid);
	}

	public SysManagerModel checkLogin(String name, String password) {
		// Rejecting a blank name or password here means neither an empty name nor the empty string
		// that MD5Util returns for an empty password ever reaches the login query.
		if (StringUtil.isEmpty(name) || StringUtil.isEmpty(password)) {
			return null;
		}
		// The password is hashed before the query, so the DAO compares hash to hash; for example
		// "abc" is turned into its 32-character lowercase hex digest first.
		return myDao.getLoginManager(name, MD5Util.md5(password));
	}
}
