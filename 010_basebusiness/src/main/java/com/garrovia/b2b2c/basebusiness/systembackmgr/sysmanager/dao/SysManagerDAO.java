package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

/**
 * 平台管理员 DAO接口
 */
public interface SysManagerDAO extends BaseDAO<SysManagerModel, SysManagerQueryModel> {

	/**
	 * 在用（state 1、未删除）且名字与密码的MD5都相符的管理员，没有时为null
	 */
	SysManagerModel getLoginManager(String name, String md5Password);
}
