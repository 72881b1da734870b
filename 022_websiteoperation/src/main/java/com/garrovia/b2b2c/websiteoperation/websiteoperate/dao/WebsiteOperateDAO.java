package com.garrovia.b2b2c.websiteoperation.websiteoperate.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.vo.WebsiteOperateModel;

/**
 * 网站运营设置 DAO接口
 */
public interface WebsiteOperateDAO extends BaseDAO<WebsiteOperateModel, WebsiteOperateModel> {

	/** 未删除的该键的设置值，没有时为null */
	String getValueByKey(String key);
}
