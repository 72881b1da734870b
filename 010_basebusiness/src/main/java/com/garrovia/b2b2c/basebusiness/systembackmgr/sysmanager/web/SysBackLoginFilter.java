package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.web;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.session.Session;
import org.apache.shiro.web.filter.AccessControlFilter;

/**
 * 平台后台的页面：没有管理员登录（会话中没有 Login_User）时记下所访问的页面，转到登录页
 */
public class SysBackLoginFilter extends AccessControlFilter {

	@Override
	protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
		Session session = getSubject(request, response).getSession(false);
		return session != null && session.getAttribute(LoginUserHelper.LOGIN_USER) instanceof SysManagerModel;
	}

	@Override
	protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
		saveRequestAndRedirectToLogin(request, response);
		return false;
	}
}
