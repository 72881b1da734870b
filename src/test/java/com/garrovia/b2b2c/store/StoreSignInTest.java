/*
 * Drives the /store/login flow over MockMvc and checks what it leaves in the session, the request
 * attributes and the store_employee row. Menus and role links are written straight into the
 * tables. Sign-in then puts a StoreAccountModel under LoginUserHelper.LOGIN_STORE, and the header
 * and left menu are built from it. The error helper posts a failed login with a freshly shown
 * captcha and returns the message the login page got, so each refusal is checked by its message.
 * Account state is read through memcached, so tests that change the account row evict its key
 * first.
 */
package com.garrovia.b2b2c.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.danga.MemCached.MemCachedClient;
import com.garrovia.b2b2c.store.login.StoreLoginController;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;

import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Store sign-in under /store: the dashboard, header and menus, the refusals (audit, freeze, contract) and the
 * counting of wrong passwords up to the lock.
 */
public class StoreSignInTest extends StoreTestBase {

	@Autowired
	private StoreEmployeeService employeeService;

	/**
	 * Inserts a live menu (delFlag 1) under parent, or at the top when parent is -1, with the url
	 * /storeback/ plus the name, and returns its new uuid.
	 */
	private String menu(String name, String parent, int index) {
		String uuid = "mn" + unique();
		jdbc.update("insert into store_plat_menu (uuid, delFlag, menuName, menuUrl, parentMenuUuid, showIndex) values (?, '1', ?, ?, ?, ?)",
				uuid, name, "/storeback/" + name, parent, index);
		return uuid;
	}

	/** the captcha code that the image just shown put in the session */
	private String captcha(MockHttpSession session) throws Exception {
		mvc.perform(get("/store/validateCode").session(session).param("key", StoreLoginController.STORELOGINCODE));
		return (String) session.getAttribute(StoreLoginController.STORELOGINCODE);
	}

	private String error(MockHttpSession session, String loginName, String password) throws Exception {
		// captcha(session) is evaluated while the request is built, before perform, so the code is
		// already in the session when the post checks it.
		MvcResult r = mvc.perform(post("/store/login").session(session).param("loginName", loginName).param("pwd", password).param("hasVilidateCode", "false")
				.param("validateCode", captcha(session)))
				.andExpect(view().name("store/storeback/login")).andReturn();
		// A refused login must leave no store in the session.
		assertNull(session.getAttribute(LoginUserHelper.LOGIN_STORE));
		return (String) r.getRequest().getAttribute("Error_Msg");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void adminSignsInSeesDashboardHeaderAndMenusAndSignsOut() throws Exception {
		StoreComplexModel store = store("secret1");
		String account = store.getStoreAccount().getUuid();
		// A top menu and its child, both given to one platform role that store_role_rel then links
		// to the account.
		String top = menu("shop", "-1", 1);
		String sub = menu("setting", top, 1);
		String role = "pr" + unique();
		for (String menu : new String[] { top, sub }) {
			jdbc.update("insert into store_plat_role_menu_rel (uuid, delFlag, roleUuid, menuUuid) values (?, '1', ?, ?)", "rm" + unique(), role, menu);
		}
		jdbc.update("insert into store_role_rel (uuid, delFlag, accountUuid, roleUuid) values (?, '1', ?, ?)", "rr" + unique(), account, role);

		MockHttpSession session = new MockHttpSession();
		// Without a sign-in, the dashboard redirects to the login page.
		mvc.perform(get("/store/toStoreIndex").session(session)).andExpect(redirectedUrl("/store/toLogin"));
		// the admin may sign in with the mobile as well
		session = signIn(store.getStoreEmployee().getMobile(), "secret1");
		// The session holds the account, flagged as admin by adminemployee 1.
		StoreAccountModel signedIn = (StoreAccountModel) session.getAttribute(LoginUserHelper.LOGIN_STORE);
		assertEquals(account, signedIn.getUuid());
		assertEquals("1", signedIn.getAdminemployee());

		// A new store has no orders waiting in either count.
		mvc.perform(get("/store/toStoreIndex").session(session)).andExpect(view().name("store/storeback/storeBackIndex"))
				.andExpect(model().attribute("waitPayOrderNum", 0)).andExpect(model().attribute("waitStoreHandledNum", 0));
		// The header lists only top-level menus: one entry, although the role has two menus.
		MvcResult head = mvc.perform(get("/store/getHead").session(session)).andExpect(view().name("basebusiness/storebackmgr/common/storeTop")).andReturn();
		List<StorePlatMenuModel> one = (List<StorePlatMenuModel>) head.getRequest().getAttribute("Menu_One");
		assertEquals(1, one.size());
		assertEquals(top, one.get(0).getUuid());
		// addCookies records the chosen top menu in the CHOOSEMENU cookie.
		mvc.perform(get("/store/addCookies/" + top).session(session)).andExpect(cookie().value("CHOOSEMENU", top));
		// The left menu for top lists its child as Menu_One, and Menu_OneTwo is a map with one
		// entry.
		MvcResult left = mvc.perform(get("/store/toMenu/" + top).session(session)).andExpect(view().name("basebusiness/storebackmgr/common/storeLeft")).andReturn();
		one = (List<StorePlatMenuModel>) left.getRequest().getAttribute("Menu_One");
		assertEquals(sub, one.get(0).getUuid());
		assertEquals(1, ((Map<?, ?>) left.getRequest().getAttribute("Menu_OneTwo")).size());

		// Logout redirects to the relative toLogin, and the same session is then sent back to the
		// login page.
		mvc.perform(get("/store/logout").session(session)).andExpect(redirectedUrl("toLogin"));
		mvc.perform(get("/storeback/storeaccount/toInfo").session(session)).andExpect(redirectedUrl("/store/toLogin"));
	}

	@Test
	public void employeeSignsInWithTheMenusOfHisRoles() throws Exception {
		StoreComplexModel store = store("secret1");
		String n = unique();
		// A non-admin employee (adminemployee 0) with an MD5 password, created through the
		// service; create fills in the clerk's uuid, which the rows below use.
		StoreEmployeeModel clerk = new StoreEmployeeModel();
		clerk.setLoginName("c" + n);
		clerk.setLoginPasswd(MD5Util.md5("clerk1"));
		clerk.setAccountUuid(store.getStoreAccount().getUuid());
		clerk.setAdminemployee("0");
		employeeService.create(clerk);
		String top = menu("orders", "-1", 1);
		String role = "sr" + n;
		// This employee's menus come from store_employee_role_rel and store_role_menu_rel, not
		// from the account's platform roles.
		jdbc.update("insert into store_employee_role_rel (uuid, delFlag, employeeUuid, roleUuid) values (?, '1', ?, ?)", "er" + n, clerk.getUuid(), role);
		jdbc.update("insert into store_role_menu_rel (uuid, delFlag, roleUuid, menuUuid) values (?, '1', ?, ?)", "srm" + n, role, top);

		MockHttpSession session = signIn(clerk.getLoginName(), "clerk1");
		// For an employee, the session's account carries employeeUuid.
		assertEquals(clerk.getUuid(), ((StoreAccountModel) session.getAttribute(LoginUserHelper.LOGIN_STORE)).getEmployeeUuid());
		MvcResult head = mvc.perform(get("/store/getHead").session(session)).andReturn();
		assertEquals(top, ((List<StorePlatMenuModel>) head.getRequest().getAttribute("Menu_One")).get(0).getUuid());
		// only the login name signs an employee in
		assertEquals("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef", error(new MockHttpSession(), "1" + n, "clerk1"));
	}

	@Test
	public void unauditedRejectedFrozenOrWithoutContractStoresAreRefused() throws Exception {
		StoreComplexModel store = store("secret1");
		String account = store.getStoreAccount().getUuid();
		String login = store.getStoreEmployee().getLoginName();
		// Each row pairs an update that breaks one sign-in condition with the error message
		// expected for it.
		String[][] cases = {
				{ "update store_contract set state='2' where accountUuid=?", "\u5546\u5bb6\u6ca1\u6709\u751f\u6548\u7684\u5408\u540c\uff0c\u4e0d\u80fd\u767b\u5f55" },
				{ "update store_account set auditStatus='0' where uuid=?", "\u5546\u5bb6\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838" },
				{ "update store_account set auditStatus='2' where uuid=?", "\u5546\u5bb6\u5ba1\u6838\u672a\u901a\u8fc7" },
				{ "update store_account set auditStatus='1', frozenSate='1' where uuid=?", "\u8d26\u53f7\u5df2\u88ab\u51bb\u7ed3" } };
		// Starting from a formal contract means the first row fails only because of its own
		// change.
		jdbc.update("update store_contract set state='1' where accountUuid=?", account);
		for (String[] c : cases) {
			// Account changes carry over between rows: after the third row auditStatus is 2, which
			// is why the last row sets it back to 1 along with the freeze.
			jdbc.update(c[0], account);
			// the account is read through memcached
			wac.getParent().getBean("memCachedClient", MemCachedClient.class).delete("store/storeaccount" + account);
			assertEquals(c[1], error(new MockHttpSession(), login, "secret1"));
			// Restoring the contract makes later rows fail on their account change alone.
			jdbc.update("update store_contract set state='1' where accountUuid=?", account);
		}
		// Unfreezes the account and evicts its cache entry, so only the employee freeze below is
		// in effect.
		jdbc.update("update store_account set frozenSate='0' where uuid=?", account);
		wac.getParent().getBean("memCachedClient", MemCachedClient.class).delete("store/storeaccount" + account);
		// A frozen employee gets the same message as a frozen account.
		employeeService.frooze(store.getStoreEmployee().getUuid());
		assertEquals("\u8d26\u53f7\u5df2\u88ab\u51bb\u7ed3", error(new MockHttpSession(), login, "secret1"));
		employeeService.unfrooze(store.getStoreEmployee().getUuid());
		// With every condition restored, the sign-in succeeds.
		assertNotNull(signIn(login, "secret1").getAttribute(LoginUserHelper.LOGIN_STORE));
	}

	@Test
	public void wrongPasswordsAreCountedKeepThePasswordAndLockAtTheLimit() throws Exception {
		StoreComplexModel store = store("secret1");
		String login = store.getStoreEmployee().getLoginName();
		String uuid = store.getStoreEmployee().getUuid();
		MockHttpSession session = new MockHttpSession();
		// One wrong password sets the count to 1 and leaves the hash untouched.
		assertEquals("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef", error(session, login, "wrong"));
		assertEquals(1, (int) jdbc.queryForObject("select loginErrorTimes from store_employee where uuid=?", Integer.class, uuid));
		assertEquals(MD5Util.md5("secret1"), jdbc.queryForObject("select loginPasswd from store_employee where uuid=?", String.class, uuid));
		signIn(login, "secret1");
		// A good sign-in resets the count to 0.
		assertEquals(0, (int) jdbc.queryForObject("select loginErrorTimes from store_employee where uuid=?", Integer.class, uuid));

		// store.max.login.error is 5 when the site does not set it
		for (int i = 0; i < 3; i++) {
			// Three more wrong passwords bring the count to 3.
			error(session, login, "wrong" + i);
		}
		// from the third wrong password on the captcha is asked, whatever the form's flag says, and only the shown code passes
		mvc.perform(post("/store/login").session(session).param("loginName", login).param("pwd", "wrong3").param("hasVilidateCode", "false"))
				.andExpect(request().attribute("Error_Msg", "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a")).andExpect(request().attribute("hasVilidateCode", "true"));
		// A cookie with the same value as the typed code is not accepted, because the session's
		// code decides.
		mvc.perform(post("/store/login").session(session).cookie(new Cookie(StoreLoginController.STORELOGINCODE, "zz")).param("loginName", login)
				.param("pwd", "wrong3").param("hasVilidateCode", "true").param("validateCode", "zz"))
				.andExpect(request().attribute("Error_Msg", "\u9a8c\u8bc1\u7801\u9519\u8bef"));
		// Neither captcha refusal was counted, so the count is still 3.
		assertEquals(3, (int) jdbc.queryForObject("select loginErrorTimes from store_employee where uuid=?", Integer.class, uuid));
		error(session, login, "wrong3");
		error(session, login, "wrong4");
		// After wrong3 and wrong4 the count is 5, so even the correct password with a valid
		// captcha is refused.
		mvc.perform(post("/store/login").session(session).param("loginName", login).param("pwd", "secret1").param("hasVilidateCode", "false")
				.param("validateCode", captcha(session)))
				.andExpect(request().attribute("Error_Msg", "\u767b\u5f55\u9519\u8bef\u6b21\u6570\u5df2\u8fbe5\u6b21\uff0c\u8d26\u53f7\u5df2\u9501\u5b9a\uff0c\u8bf720\u5206\u949f\u540e\u518d\u8bd5"));
		// The lock sets state to 1 and keeps the password hash as it was.
		assertEquals("1", jdbc.queryForObject("select state from store_employee where uuid=?", String.class, uuid));
		assertEquals(MD5Util.md5("secret1"), jdbc.queryForObject("select loginPasswd from store_employee where uuid=?", String.class, uuid));
	}
}
