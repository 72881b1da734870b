/*
 * Shiro filter that lets a request through only when its session holds a non-null value under
 * sessionKey. Otherwise it saves the request and redirects to the login URL.
 */
package com.garrovia.b2b2c.baseframework.shiro;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.session.Session;
import org.apache.shiro.web.filter.AccessControlFilter;

/**
 * 需要登录的页面：会话中没有 sessionKey（LoginUserHelper 的登录键）对应的登录对象时，记下所请求的页面并转到登录页
 */
public class LoginSessionFilter extends AccessControlFilter {

	private String sessionKey;

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	@Override
	protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
		// getSession(false) checks for a session without creating one, so anonymous requests do
		// not open sessions.
		Session session = getSubject(request, response).getSession(false);
		return session != null && session.getAttribute(sessionKey) != null;
	}

	@Override
	protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
		saveRequestAndRedirectToLogin(request, response);
		// Returning false stops the filter chain, because the redirect has already been written.
		return false;
	}
}
