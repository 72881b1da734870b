package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

/**
 * 平台管理员
 */
public interface SysManagerService extends BaseService<SysManagerModel, SysManagerQueryModel> {

	/**
	 * 平台后台登录：名字与密码（明文，按MD5比较）相符的在用管理员，不相符时为null
	 */
	SysManagerModel checkLogin(String name, String password);
}
