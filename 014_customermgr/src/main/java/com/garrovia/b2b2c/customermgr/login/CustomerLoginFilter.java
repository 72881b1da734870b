package com.garrovia.b2b2c.customermgr.login;

import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.web.filter.AccessControlFilter;

/**
 * 会员中心、服务人员中心的页面：会话中没有登录会员时记下所请求的页面并转到会员登录页
 */
public class CustomerLoginFilter extends AccessControlFilter {

	@Override
	protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
		return LoginUserHelper.getCustomerLoginUserModel() != null;
	}

	@Override
	protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
		saveRequestAndRedirectToLogin(request, response);
		return false;
	}
}
