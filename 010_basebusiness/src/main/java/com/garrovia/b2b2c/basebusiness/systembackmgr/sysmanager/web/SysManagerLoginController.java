/*
 * Spring MVC controller for back-office login and logout under /sysback. A GET shows the login
 * view, and the POST checks credentials through SysManagerService. On success it stores the
 * administrator in the Shiro session under LoginUserHelper.LOGIN_USER and redirects; logout
 * removes that attribute again. That session attribute is the only login state these handlers
 * write.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.web;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;

import java.io.IOException;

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
 * 平台后台的登录与退出：管理员放在会话的 Login_User 下
 */
@Controller
@RequestMapping("/sysback")
public class SysManagerLoginController {

	/**
	 * Public so other code can redirect here; it is also the fallback target when no saved request
	 * exists.
	 */
	public static final String LOGIN_URL = "/sysback/toLogin";
	private static final String LOGIN_VIEW = "basebusiness/systembackmgr/login";

	@Autowired
	private SysManagerService sysManagerService;

	@RequestMapping(value = "/toLogin", method = RequestMethod.GET)
	public String toLogin() {
		return LOGIN_VIEW;
	}

	/**
	 * 名字与密码相符时登录，并回到登录前要访问的页面（没有时回到登录页）
	 */
	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public String login(@RequestParam("name") String name, @RequestParam("password") String password, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		// checkLogin returns null both for blank fields and for wrong or inactive credentials, so
		// every failure takes the same branch.
		SysManagerModel manager = sysManagerService.checkLogin(name, password);
		if (manager == null) {
			// The failure text is resolved from a message key; the entered name is put back for
			// the form to refill, but the password is not.
			request.setAttribute("Error_Msg", MessageHelper.getMessage("sysmanager.login.failed"));
			request.setAttribute("name", name);
			return LOGIN_VIEW;
		}
		// The administrator is kept in the Shiro subject's session, so later requests from the
		// same user can read it under LOGIN_USER.
		SecurityUtils.getSubject().getSession().setAttribute(LoginUserHelper.LOGIN_USER, manager);
		// Writes the redirect straight to the response: to the request Shiro saved before sending
		// the user to log in, or to LOGIN_URL when none was saved.
		WebUtils.redirectToSavedRequest(request, response, LOGIN_URL);
		// Returning null tells Spring MVC the response is already handled, so no view is rendered
		// after the redirect.
		return null;
	}

	@RequestMapping(value = "/logout", method = RequestMethod.GET)
	public String logout() {
		// Only the login attribute is removed; the session itself stays alive.
		SecurityUtils.getSubject().getSession().removeAttribute(LoginUserHelper.LOGIN_USER);
		return "redirect:" + LOGIN_URL;
	}
}
