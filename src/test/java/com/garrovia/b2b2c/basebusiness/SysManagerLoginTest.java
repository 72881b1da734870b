package com.garrovia.b2b2c.basebusiness;

import static org.hamcrest.Matchers.notNullValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The platform back-office sign-in (/sysback, session key Login_User) and the administrator rules it rests on.
 */
public class SysManagerLoginTest extends WebTestBase {

	/**
	 * A page behind the /sysback sign-in. Asked for without a user, it redirects to
	 * /sysback/toLogin, and a successful sign-in returns to it.
	 */
	private static final String PAGE = "/sysback/storecontract/toList";

	@Autowired
	private SysManagerService sms;

	@Test
	public void signInWithTheRightPasswordOnlyThenSignOut() throws Exception {
		// The nanoTime suffix keeps the name and uuid unique between runs that share the database,
		// because the row is never removed.
		String name = "admin" + System.nanoTime();
		SysManagerModel m = new SysManagerModel();
		m.setUuid("SM" + System.nanoTime());
		// The sign-in below accepts a manager with this flag and this state.
		m.setDelFlag("1");
		m.setName(name);
		// Only the hash is stored. The sign-in is given the plain "secret" and hashes it to
		// compare.
		m.setPassword(MD5Util.md5("secret"));
		m.setState("1");
		sms.create(m);

		// One session carries the page first asked for and, after sign-in, the Login_User
		// attribute.
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get(PAGE).session(session)).andExpect(redirectedUrl("/sysback/toLogin"));
		mvc.perform(post("/sysback/login").session(session).param("name", name).param("password", "wrong"))
				.andExpect(view().name("basebusiness/systembackmgr/login")).andExpect(request().attribute("Error_Msg", notNullValue()));
		// A wrong password leaves no user in the session.
		assertNull(session.getAttribute(LoginUserHelper.LOGIN_USER));

		// signed in, back to the page first asked for, which now opens
		mvc.perform(post("/sysback/login").session(session).param("name", name).param("password", "secret")).andExpect(redirectedUrl(PAGE));
		assertEquals(m.getUuid(), ((SysManagerModel) session.getAttribute(LoginUserHelper.LOGIN_USER)).getUuid());
		// No redirect means the page opened.
		mvc.perform(get(PAGE).session(session)).andExpect(r -> assertNull(r.getResponse().getRedirectedUrl()));

		mvc.perform(get("/sysback/logout").session(session)).andExpect(redirectedUrl("/sysback/toLogin"));
		assertNull(session.getAttribute(LoginUserHelper.LOGIN_USER));
		// Once signed out, the page redirects to the sign-in again.
		mvc.perform(get(PAGE).session(session)).andExpect(redirectedUrl("/sysback/toLogin"));
	}

	@Test
	public void unsetManagerIsNoneAndPasswordsHashWithoutSalt() {
		// store contracts, resident applies and train plans look their manager up by a uuid that may be unset
		assertNull(sms.getByUuid(""));
		// An empty uuid and a null uuid both give null rather than an error.
		assertNull(sms.getByUuid(null));
		// the same hash as SQL's MD5(); a blank password hashes to "" so that an edit keeps the old one
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5("abc"));
		assertEquals("", MD5Util.md5(""));
		// Null is treated like the empty password.
		assertEquals("", MD5Util.md5(null));
	}
}
