/*
 * Handles member login and logout through a Shiro session. login resolves the member by name,
 * mobile or email, hashes the submitted password with MD5 and compares it to the stored value. On
 * a match it puts the member into the session under LoginUserHelper.LOGIN_CUSTOMER and redirects;
 * on a mismatch it redisplays the login view with an error. Logout removes only that attribute and
 * then redirects to the login page.
 */
package com.garrovia.b2b2c.customermgr.login;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.web.util.WebUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 会员登录（会员中心与服务人员中心共用）：会员名、手机或邮箱加密码，密码的 MD5 与会员记录比对，
 * 通过后会员放入会话的 Login_Customer。
 */
@Controller
@RequestMapping("/customer")
public class CustomerLoginController {

	/**
	 * Shared by toLogin and the failed-login path so both render the same page.
	 */
	private static final String LOGIN_VIEW = "customermgr/login";

	@Autowired
	private CustomerInteractive customerInteractive;

	@RequestMapping(value = "/toLogin", method = RequestMethod.GET)
	public String toLogin() {
		return LOGIN_VIEW;
	}

	/**
	 * 登录成功后回到登录前请求的会员中心页面，没有时回到登录页
	 */
	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public String login(@RequestParam("loginName") String loginName, @RequestParam("pwd") String pwd,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The single input may be a member name, a mobile or an email; the lookup returns null
		// when none matches.
		CustomerModel customer = customerInteractive.getCustomerModelByLoginNameOrMobileOrEmail(loginName);
		String md5 = MD5Util.md5(pwd);
		// An unknown name and a wrong password take the same branch and show the same message.
		if (customer == null || !md5.equals(customer.getPassword())) {
			request.setAttribute("Error_Msg", MessageHelper.getMessage("customer.login.failed"));
			// Echoes the submitted name back so the form can be refilled.
			request.setAttribute("loginName", loginName);
			return LOGIN_VIEW;
		}
		// Stores the whole member model, so later reads of the attribute get the fields as loaded
		// at login.
		SecurityUtils.getSubject().getSession().setAttribute(LoginUserHelper.LOGIN_CUSTOMER, customer);
		// Shiro redirects to the request saved before login, or to /customer/toLogin when none was
		// saved.
		WebUtils.redirectToSavedRequest(request, response, "/customer/toLogin");
		// Null tells Spring MVC not to render a view, because the redirect above has already
		// written the response.
		return null;
	}

	@RequestMapping("/logout")
	public String logout() {
		// Only the member attribute is removed; the session and any other attributes survive
		// logout.
		SecurityUtils.getSubject().getSession().removeAttribute(LoginUserHelper.LOGIN_CUSTOMER);
		return "redirect:/customer/toLogin";
	}
}
