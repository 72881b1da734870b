/*
 * Exercises the store back office over MockMvc with real sign-ins, then reads the results straight
 * from the tables through jdbc. Each test builds a fresh store and signs its admin in. It creates
 * departments, roles and employees through the controllers and finds their generated uuids by
 * querying on the store account. A second store, signed in on its own session, checks that
 * requests naming the first store's rows neither read nor change them. The middle test follows one
 * chain from start to finish: menus chosen for a department bound what its role may pick, and the
 * role's picks are what the employee's header shows.
 */
package com.garrovia.b2b2c.store;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The store back office: employees with their checks and password reset, departments, roles, role and menu
 * assignment, domain application, sub-stores, the store's contract breaches.
 */
public class StoreBackOfficeTest extends StoreTestBase {

	@Test
	public void employeesDepartmentsRolesAndTheirMenus() throws Exception {
		// store(...) builds a complete store whose admin employee signs in with the given
		// password.
		StoreComplexModel store = store("pw1");
		String account = store.getStoreAccount().getUuid();
		MockHttpSession session = signIn(store.getStoreEmployee().getLoginName(), "pw1");
		mvc.perform(get("/storeback/storeaccount/toInfo").session(session)).andExpect(view().name("store/storeback/storeaccount/StoreAccountInfo"));
		// A suffix that keeps this test's names, logins, mobiles and e-mails distinct.
		String n = unique();
		mvc.perform(post("/storeback/storedept/add").session(session).param("departmentName", "dept" + n));
		// queryForObject throws unless exactly one row matches, so this also checks that the add
		// made a single department for the new account.
		String dept = jdbc.queryForObject("select uuid from store_dept where accountUuid=?", String.class, account);
		mvc.perform(post("/storeback/storerole/addRole").session(session).param("roleName", "role" + n).param("deptUuid", dept));
		String role = jdbc.queryForObject("select uuid from store_role where accountUuid=?", String.class, account);

		// checkLoginName answers the string no for a login name already in use, here the admin's
		// own.
		mvc.perform(get("/storeback/storeemployee/checkLoginName").session(session).param("loginName", store.getStoreEmployee().getLoginName()))
				.andExpect(content().string("no"));
		// Adding an employee under that taken name returns the add form instead of the success
		// view.
		mvc.perform(post("/storeback/storeemployee/addEmployee").session(session).param("loginName", store.getStoreEmployee().getLoginName())
				.param("mobile", "2" + n).param("email", "e" + n + "@example.com")).andExpect(view().name("store/storeback/storeemployee/StoreEmployeeAdd"));
		// A name that is free, with a clear-text password and the new department, reaches the
		// success view.
		mvc.perform(post("/storeback/storeemployee/addEmployee").session(session).param("loginName", "e" + n).param("loginPasswd", "pe1")
				.param("mobile", "2" + n).param("email", "e" + n + "@example.com").param("departmentUuid", dept))
				.andExpect(view().name("store/storeback/storeemployee/StoreEmployeeSuccess"));
		String employee = jdbc.queryForObject("select uuid from store_employee where loginName=?", String.class, "e" + n);
		// pwdreset is a GET that answers with a JSON message; the new password goes in twice, as
		// loginPasswd and confirmPwd.
		mvc.perform(get("/storeback/storeemployee/pwdreset").session(session).param("uuid", employee).param("loginPasswd", "pe2").param("confirmPwd", "pe2"))
				.andExpect(content().string("{\"message\":\"success\"}"));
		// The stored password is MD5Util.md5 of the clear text, so the check hashes pe2 the same
		// way.
		assertEquals(MD5Util.md5("pe2"), jdbc.queryForObject("select loginPasswd from store_employee where uuid=?", String.class, employee));
		// another store can't reset this store's employee's password
		MockHttpSession other = signIn(store("pw2").getStoreEmployee().getLoginName(), "pw2");
		// The other store's reset gets an empty JSON object back.
		mvc.perform(get("/storeback/storeemployee/pwdreset").session(other).param("uuid", employee).param("loginPasswd", "pe9").param("confirmPwd", "pe9"))
				.andExpect(content().string("{}"));
		// The hash is still pe2's after the other store's attempt.
		assertEquals(MD5Util.md5("pe2"), jdbc.queryForObject("select loginPasswd from store_employee where uuid=?", String.class, employee));

		// roleUuids binds the role to the employee through a row in store_employee_role_rel.
		mvc.perform(get("/storeback/storeemployeerolerel/saveRelatedRole/" + employee).session(session).param("roleUuids", role));
		assertEquals(role, jdbc.queryForObject("select roleUuid from store_employee_role_rel where employeeUuid=?", String.class, employee));
		// choosemenus and choosepermits land in two tables, store_dept_menu_rel and
		// store_dept_privilege_rel, one row each here.
		mvc.perform(post("/storeback/storedeptmenurel/tosaverel/" + dept).session(session).param("choosemenus", "m" + n).param("choosepermits", "p" + n))
				.andExpect(view().name("/store/storeback/storedept/ChooseMenuSuccess"));
		assertEquals("m" + n, jdbc.queryForObject("select menuUuid from store_dept_menu_rel where deptUuid=?", String.class, dept));
		assertEquals("p" + n, jdbc.queryForObject("select privilegeUuid from store_dept_privilege_rel where deptUuid=?", String.class, dept));
		// another store can neither see nor change this store's role assignment, department menus or introduction
		mvc.perform(get("/storeback/storeemployeerolerel/toEmployeeRoleRel/" + employee).session(other)).andExpect(redirectedUrl("/storeback/storeemployee/toList"));
		mvc.perform(get("/storeback/storeemployeerolerel/saveRelatedRole/" + employee).session(other).param("roleUuids", "x" + n));
		// The other store's save was dropped: the relation still holds the first role.
		assertEquals(role, jdbc.queryForObject("select roleUuid from store_employee_role_rel where employeeUuid=?", String.class, employee));
		// Likewise, the other store is redirected away from this department's menu page, and its
		// save leaves the menu as m plus the suffix.
		mvc.perform(get("/storeback/storedeptmenurel/toChoosePermit/" + dept).session(other)).andExpect(redirectedUrl("/storeback/storedept/toList"));
		mvc.perform(post("/storeback/storedeptmenurel/tosaverel/" + dept).session(other).param("choosemenus", "x" + n));
		assertEquals("m" + n, jdbc.queryForObject("select menuUuid from store_dept_menu_rel where deptUuid=?", String.class, dept));
		// store(...) also leaves one company info row for the account, whose uuid the update URL
		// carries.
		String info = jdbc.queryForObject("select uuid from store_company_info where accountUuid=?", String.class, account);
		mvc.perform(post("/storeback/storecompanyinfo/updateCompanyInfo/" + info).session(session).param("value", "intro" + n));
		mvc.perform(post("/storeback/storecompanyinfo/updateCompanyInfo/" + info).session(other).param("value", "x" + n));
		// The other store's update is ignored, so the introduction keeps this store's value.
		assertEquals("intro" + n, jdbc.queryForObject("select companyIntroduct from store_company_info where uuid=?", String.class, info));
		// The reset password pe2 is now the one that signs the employee in.
		signIn("e" + n, "pe2");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void employeeGetsTheMenusChosenForHisRoleFromHisDepartments() throws Exception {
		StoreComplexModel store = store("pw1");
		String account = store.getStoreAccount().getUuid();
		MockHttpSession session = signIn(store.getStoreEmployee().getLoginName(), "pw1");
		String n = unique();
		for (String menu : new String[] { "a" + n, "b" + n }) {
			// Two live top-level menus (parentMenuUuid -1) that the department can be given.
			jdbc.update("insert into store_plat_menu (uuid, delFlag, menuName, menuUrl, parentMenuUuid, showIndex) values (?, '1', ?, '/', '-1', 1)", menu, menu);
		}
		mvc.perform(post("/storeback/storedept/add").session(session).param("departmentName", "dept" + n));
		String dept = jdbc.queryForObject("select uuid from store_dept where accountUuid=?", String.class, account);
		// param with two values sends choosemenus twice, giving the department both menus.
		mvc.perform(post("/storeback/storedeptmenurel/tosaverel/" + dept).session(session).param("choosemenus", "a" + n, "b" + n));
		mvc.perform(post("/storeback/storerole/addRole").session(session).param("roleName", "role" + n).param("deptUuid", dept));
		String role = jdbc.queryForObject("select uuid from store_role where accountUuid=?", String.class, account);
		mvc.perform(post("/storeback/storeemployee/addEmployee").session(session).param("loginName", "e" + n).param("loginPasswd", "pe1")
				.param("mobile", "2" + n).param("email", "e" + n + "@example.com").param("departmentUuid", dept));
		String employee = jdbc.queryForObject("select uuid from store_employee where loginName=?", String.class, "e" + n);
		mvc.perform(get("/storeback/storeemployeerolerel/saveRelatedRole/" + employee).session(session).param("roleUuids", role));

		// The role's choice page offers exactly the department's two menus as topList.
		mvc.perform(get("/storeback/storerolemenurel/toChoosePermit/" + role).session(session))
				.andExpect(view().name("store/storeback/storedept/ChooseMenuList")).andExpect(model().attribute("topList", hasSize(2)));
		// The role keeps only menu a of the two.
		mvc.perform(post("/storeback/storerolemenurel/tosaverel/" + role).session(session).param("choosemenus", "a" + n))
				.andExpect(view().name("store/storeback/storedept/ChooseMenuSuccess"));
		// Menu_One on the header request, after a fresh sign-in as the employee, holds the top
		// menus he may see.
		List<StorePlatMenuModel> menus = (List<StorePlatMenuModel>) mvc.perform(get("/store/getHead").session(signIn("e" + n, "pe1")))
				.andReturn().getRequest().getAttribute("Menu_One");
		assertEquals("a" + n, menus.get(0).getUuid());
		assertEquals(1, menus.size());
		// Saving with no choosemenus leaves the role with no menus, so the next header's Menu_One
		// is empty.
		mvc.perform(post("/storeback/storerolemenurel/tosaverel/" + role).session(session));
		mvc.perform(get("/store/getHead").session(signIn("e" + n, "pe1"))).andExpect(request().attribute("Menu_One", hasSize(0)));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void domainSubStoresAndContractBreaches() throws Exception {
		StoreComplexModel store = store("pw1");
		String account = store.getStoreAccount().getUuid();
		MockHttpSession session = signIn(store.getStoreEmployee().getLoginName(), "pw1");
		String domain = "d" + unique();
		// checkDomain answers yes while the domain is free and no once this store has applied for
		// it.
		mvc.perform(get("/storeback/storedomainapply/checkDomain").session(session).param("domain", domain)).andExpect(content().string("yes"));
		mvc.perform(post("/storeback/storedomainapply/addDomainApply").session(session).param("domain", domain));
		mvc.perform(get("/storeback/storedomainapply/checkDomain").session(session).param("domain", domain)).andExpect(content().string("no"));
		// With an application on file, the search page shows the success view.
		mvc.perform(get("/storeback/storedomainapply/toDomainApplySearch").session(session))
				.andExpect(view().name("store/storeback/storedomainapply/StoreDomainApplySuccess"));

		mvc.perform(post("/storeback/substore/add").session(session).param("name", "sub" + domain).param("type", "0"));
		// The sub-store is found by account as the only one this store has.
		String sub = jdbc.queryForObject("select uuid from sub_store where accountUuid=?", String.class, account);
		// stopSubStore answers success and sets state to 0; recoverSubStore sets it back to 1.
		mvc.perform(get("/storeback/substore/stopSubStore").session(session).param("uuid", sub)).andExpect(content().string("success"));
		assertEquals("0", jdbc.queryForObject("select state from sub_store where uuid=?", String.class, sub));
		mvc.perform(get("/storeback/substore/recoverSubStore").session(session).param("uuid", sub));
		assertEquals("1", jdbc.queryForObject("select state from sub_store where uuid=?", String.class, sub));

		// Two breaches are inserted directly with storeUuid set to the account uuid: breakType 1
		// with 2 points, and breakType 0 with an amount of 100.
		jdbc.update("insert into store_break_contract (uuid, delFlag, storeUuid, breakType, punishType, punishAmount, punishIntegral, excuteTime) values (?, '1', ?, '1', '0', 0, 2, '2024-05-01 10:00:00')", "b1" + domain, account);
		jdbc.update("insert into store_break_contract (uuid, delFlag, storeUuid, breakType, punishType, punishAmount, punishIntegral, excuteTime) values (?, '1', ?, '0', '2', 100, 0, '2024-06-01 10:00:00')", "b2" + domain, account);
		// A plain GET lists every breach of the signed-in store, taken here from the model's
		// breakList.
		List<StoreBreakContractModel> all = (List<StoreBreakContractModel>) mvc.perform(get("/storeback/storebreakcontract/getBreakListByStoreUuid").session(session))
				.andExpect(view().name("store/storeback/storebreakcontract/StoreBreakContractList")).andReturn().getModelAndView().getModel().get("breakList");
		assertEquals(2, all.size());
		// Posting breakType 1 narrows the list to the one matching breach.
		mvc.perform(post("/storeback/storebreakcontract/getBreakListByStoreUuid").session(session).param("breakType", "1"))
				.andExpect(model().attribute("breakList", hasSize(1)));
	}
}
