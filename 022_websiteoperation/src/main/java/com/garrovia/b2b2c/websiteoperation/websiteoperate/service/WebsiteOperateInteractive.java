package com.garrovia.b2b2c.websiteoperation.websiteoperate.service;

/**
 * 网站运营设置，供其它模块读取
 */
public interface WebsiteOperateInteractive {

	/**
	 * 设置项的值；没有该设置（或为空）时为其默认值，没有默认值时为null
	 */
	String getValueByKey(String key);
}
