package com.garrovia.b2b2c.customermgr.customer.service;

import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

/**
 * 会员模块给其他模块的查询
 */
public interface CustomerInteractive {

	/**
	 * 按会员 uuid 或会员名取会员，没有时返回 null
	 */
	CustomerModel getCustomerModelByCondition(String uuidOrName);

	/**
	 * 按会员名（登录名）、手机或邮箱取会员，没有时返回 null
	 */
	CustomerModel getCustomerModelByLoginNameOrMobileOrEmail(String s);
}
