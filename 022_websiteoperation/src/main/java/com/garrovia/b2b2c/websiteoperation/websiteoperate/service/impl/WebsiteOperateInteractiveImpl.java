/*
 * Reads site settings for other modules and falls back to built-in defaults: a stored value is
 * used unless it is null or empty.
 */
package com.garrovia.b2b2c.websiteoperation.websiteoperate.service.impl;

import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.dao.WebsiteOperateDAO;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WebsiteOperateInteractiveImpl implements WebsiteOperateInteractive {

	/** 商家登录时按数字读取，不能没有：允许的连续登录错误次数 */
	private static final Map<String, String> DEFAULTS = Map.of("store.max.login.error", "5");

	/**
	 * Only getValueByKey of this DAO is used here.
	 */
	@Autowired
	private WebsiteOperateDAO myDao;

	public String getValueByKey(String key) {
		String value = myDao.getValueByKey(key);
		// Example: store.max.login.error stored as "" yields "5", while a key with no row and no
		// default yields null, because get on the Map.of map returns null.
		return StringUtil.isEmpty(value) ? DEFAULTS.get(key) : value;
	}
}
