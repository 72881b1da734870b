/*
 * Works the platform admin's store pages as an admin session, setting up stores with store("pw1")
 * and checking the effects in the tables through jdbc and in the last SMS and mail sent. One test
 * takes a single store through search, uniqueness checks, freeze and unfreeze, password reset,
 * categories and domain. A second audits a store, and a third creates a store step by step from
 * the back office, then lists and deletes it. Names and values carry unique(), so tests do not
 * collide on shared tables.
 */
package com.garrovia.b2b2c.store;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * Store accounts (/sysback/storeaccount) and stores (/sysback/storecomplex) in the platform back office.
 */
public class StoreAccountAdminTest extends SysbackTestBase {

	@Autowired
	private StoreComplexInteractive complexInteractive;

	@Test
	public void checksFreezePasswordCategoriesAndDomain() throws Exception {
		StoreComplexModel store = store("pw1");
		String account = store.getStoreAccount().getUuid();
		MockHttpSession s = admin();
		// The search on store number or name must list the account uuid when given the store's own
		// name.
		mvc.perform(get("/sysback/storeaccount/queryList").session(s).param("searchParam", "[{\"name\":\"storeNoOrStoreName\",\"value\":\"" + store.getStoreAccount().getStoreName() + "\"}]"))
				.andExpect(content().string(containsString(account)));
		mvc.perform(get("/sysback/storeaccount/toInfo/" + account).session(s)).andExpect(view().name("store/sysback/storeaccount/StoreAccountInfo"));
		// "no" means the login name is taken; the "x"-prefixed e-mail, used by no one, gets "yes".
		mvc.perform(get("/sysback/storeaccount/checkLoginName").session(s).param("loginName", store.getStoreEmployee().getLoginName())).andExpect(content().string("no"));
		mvc.perform(get("/sysback/storeaccount/checkEmail").session(s).param("email", "x" + store.getStoreEmployee().getEmail())).andExpect(content().string("yes"));

		// Freezing sets frozenSate to "1" and logs the note; unfreezing sets it back to "0" and
		// logs its own note.
		mvc.perform(get("/sysback/storeaccount/freezeStore").session(s).param("storeUuid", account).param("note", "fake goods"));
		assertEquals("1", jdbc.queryForObject("select frozenSate from store_account where uuid=?", String.class, account));
		mvc.perform(get("/sysback/storeaccount/unFreezeStore").session(s).param("storeUuid", account).param("note", "mended"));
		assertEquals("0", jdbc.queryForObject("select frozenSate from store_account where uuid=?", String.class, account));
		// Ordered by reason text, so the two log rows compare in a fixed order: "fake goods"
		// before "mended".
		assertEquals(Arrays.asList("fake goods", "mended"), jdbc.queryForList("select freezeReason from store_freeze_log where accountUuid=? order by freezeReason", String.class, account));

		// The stored password before the reset, to show that the reset changed it.
		String old = jdbc.queryForObject("select loginPasswd from store_employee where accountUuid=?", String.class, account);
		// With state "0" and the registered mobile, the reset answers "success" and the SMS goes
		// to that mobile.
		mvc.perform(get("/sysback/storeaccount/restPassword").session(s).param("accountUuid", account).param("regMobile", store.getStoreEmployee().getMobile())
				.param("otherMobile", "").param("state", "0")).andExpect(content().string("success"));
		assertEquals(store.getStoreEmployee().getMobile(), lastSms()[0]);
		assertNotEquals(old, jdbc.queryForObject("select loginPasswd from store_employee where accountUuid=?", String.class, account));

		String category = "cat" + unique();
		// A platform category inserted directly with parentUuid 'systemUuid' and delFlag '1',
		// named after its own uuid.
		jdbc.update("insert into product_category_platform (uuid, delFlag, categoryName, parentUuid) values (?, '1', ?, 'systemUuid')", category, category);
		mvc.perform(get("/sysback/storeaccount/setcategory/" + account).session(s).param("checkbox", category));
		// The store's info page then shows the chosen category uuid as categoryRel.
		mvc.perform(get("/sysback/storecomplex/toInfo/" + account).session(s)).andExpect(model().attribute("m", hasProperty("categoryRel", is(category))));

		String domain = "d" + unique();
		// A free domain is accepted and stored in the account's storeDomain.
		mvc.perform(get("/sysback/storeaccount/setDomain").session(s).param("accountUuid", account).param("domain", domain)).andExpect(content().string("success"));
		assertEquals(domain, jdbc.queryForObject("select storeDomain from store_account where uuid=?", String.class, account));
		// a domain another store has applied for is not given out
		jdbc.update("insert into store_domain_apply (uuid, delFlag, accountUuid, storeDomain, auditState) values (?, '1', 'other', ?, '0')", "da" + domain, "t" + domain);
		mvc.perform(get("/sysback/storeaccount/setDomain").session(s).param("accountUuid", account).param("domain", "t" + domain)).andExpect(content().string("fail"));
	}

	@Test
	public void auditMailsTheAdminAndCopiesTheShopTemplate() throws Exception {
		StoreComplexModel store = store("pw1");
		String account = store.getStoreAccount().getUuid();
		// The store's folders are fetched before the audit; the checks below expect the shop
		// template files in them afterwards.
		File[] folders = storeFolders(account);
		// Passing the audit sets auditStatus to "1" and mails the store's admin at the employee's
		// e-mail.
		mvc.perform(get("/sysback/storeaccount/checkStore").session(admin()).param("storeUuid", account).param("isPass", "true").param("note", "ok"))
				.andExpect(content().string("success"));
		assertEquals("1", jdbc.queryForObject("select auditStatus from store_account where uuid=?", String.class, account));
		assertEquals(store.getStoreEmployee().getEmail(), lastMail()[1]);
		assertTrue(new File(folders[0], "default/index.jsp").isFile());
		assertTrue(new File(folders[1], "shopSigns.jsp").isFile());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void createStoreRefusingUsedNamesThenCompleteListAndDelete() throws Exception {
		MockHttpSession s = admin();
		String n = unique();
		// The first add saves the account and its admin employee, then redirects to the update
		// page addressed by the new account uuid, at step 2.
		String redirect = mvc.perform(post("/sysback/storecomplex/addstore").session(s).param("storeAccount.storeName", "store" + n)
				.param("storeEmployee.loginName", "a" + n).param("storeEmployee.loginPasswd", "pw").param("storeEmployee.mobile", "3" + n)
				.param("storeEmployee.email", n + "@example.org")).andReturn().getResponse().getRedirectedUrl();
		// Read from store_employee by login name so the redirect can be compared against it.
		String account = jdbc.queryForObject("select accountUuid from store_employee where loginName=?", String.class, "a" + n);
		storeFolders(account);
		assertEquals("toUpdateStore?uuid=" + account, redirect);
		mvc.perform(get("/sysback/storecomplex/toUpdateStore").session(s).param("uuid", account)).andExpect(model().attribute("webModel", hasProperty("step", is("2"))));

		// a login name, mobile or e-mail already used is refused, each with its message
		Map<String, String> errors = (Map<String, String>) mvc.perform(post("/sysback/storecomplex/addstore").session(s).param("storeAccount.storeName", "other" + n)
				.param("storeEmployee.loginName", "a" + n).param("storeEmployee.mobile", "3" + n).param("storeEmployee.email", n + "@example.org"))
				.andExpect(view().name("store/sysback/storeaccount/StoreAccountAdd")).andReturn().getRequest().getAttribute("ShowMsgs");
		assertEquals("[storeEmployee.loginName, storeEmployee.mobile, storeEmployee.email]", errors.keySet().toString());
		// The refused add saved no second employee with that mobile.
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from store_employee where mobile=?", Integer.class, "3" + n));

		// the steps after: the admin's details, the company, the licences
		mvc.perform(multipart("/sysback/storecomplex/updateEmployee").session(s).param("storeAccount.uuid", account).param("storeAccount.storeName", "store" + n)
				.param("storeEmployee.loginName", "a" + n).param("storeEmployee.mobile", "4" + n).param("storeEmployee.email", n + "@example.org"))
				.andExpect(redirectedUrl("toUpdateStore?uuid=" + account));
		assertEquals("4" + n, jdbc.queryForObject("select mobile from store_employee where accountUuid=?", String.class, account));
		// The company step saves name and contact; the licence step after it ends on the success
		// view.
		mvc.perform(multipart("/sysback/storecomplex/updateCompanyInfo").session(s).param("uuid", account).param("storeAccount.uuid", account)
				.param("storeCompanyInfo.companyName", "company" + n).param("storeCompanyInfo.contactMan", "ann"));
		mvc.perform(multipart("/sysback/storecomplex/updateCompanyInfoPic").session(s).param("uuid", account).param("storeAccount.uuid", account)
				.param("storeCompanyInfo.bussinessLicense", "L" + n)).andExpect(view().name("store/sysback/storeaccount/StoreAccountSuccess"));
		mvc.perform(get("/sysback/storecomplex/toInfo/" + account).session(s))
				.andExpect(model().attribute("m", hasProperty("storeCompanyInfo", hasProperty("companyName", is("company" + n)))));
		// what the promotions read about a store
		StoreComplexModel m = complexInteractive.getStoreComplexModel(account);
		assertEquals("L" + n, m.getStoreCompanyInfo().getBussinessLicense());
		assertEquals("4" + n, m.getStoreEmployee().getMobile());

		// created by the platform, so audited; the lists by state, then the bulk delete
		String byCompany = "[{\"name\":\"companyName\",\"value\":\"company" + n + "\"}";
		mvc.perform(get("/sysback/storecomplex/queryList").session(s).param("searchParam", byCompany + ",{\"name\":\"auditStatus\",\"value\":\"1\"}]"))
				.andExpect(content().string(containsString(account)));
		// The store is not frozen, so a frozenSate "1" filter leaves it out.
		mvc.perform(get("/sysback/storecomplex/queryList").session(s).param("searchParam", byCompany + ",{\"name\":\"frozenSate\",\"value\":\"1\"}]"))
				.andExpect(content().string(not(containsString(account))));
		// selectOne names the account to delete; after it the company search no longer finds it.
		mvc.perform(post("/sysback/storecomplex/deleteStore").session(s).param("selectOne", account)).andExpect(content().string("success"));
		mvc.perform(get("/sysback/storecomplex/queryList").session(s).param("searchParam", byCompany + "]")).andExpect(content().string(not(containsString(account))));
		// An unknown uuid still renders the info page, with a model whose storeAccount is null.
		mvc.perform(get("/sysback/storecomplex/toInfo/none" + n).session(s)).andExpect(model().attribute("m", hasProperty("storeAccount", nullValue())));
	}
}
