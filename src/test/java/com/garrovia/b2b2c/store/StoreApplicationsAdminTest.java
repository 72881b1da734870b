/*
 * Covers the admin pages that decide store applications and related records, one test each:
 * domain, resident and unfreeze applications, platform roles, visit records and sub-stores. Each
 * test inserts its rows straight into the tables, with ids built from unique() or the account
 * uuid, acts through MockMvc as an admin, then reads the outcome back with jdbc, often as a single
 * concat of the columns it changed.
 */
package com.garrovia.b2b2c.store;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.hasValue;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.web.storevisitrecord.vo.StoreVisitRecordWebModel;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Domain, resident and unfreeze applications, platform roles, visit records and sub-stores in the platform back office.
 */
public class StoreApplicationsAdminTest extends SysbackTestBase {

	@Test
	public void domainApplicationPassedGivesTheStoreItsDomain() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		String domain = "d" + unique();
		// A pending application (auditState '0') for the store's own account.
		jdbc.update("insert into store_domain_apply (uuid, delFlag, accountUuid, storeDomain, auditState) values (?, '1', ?, ?, '0')", "da" + domain, account, domain);
		MockHttpSession s = admin();
		// A page of 1000 rows, so the new application is listed among any others in the table.
		mvc.perform(get("/sysback/storedomainapply/queryList").session(s).param("iDisplayLength", "1000")).andExpect(content().string(containsString(domain)));
		// The test expects "no" for a domain that so far is only applied for.
		mvc.perform(get("/sysback/storedomainapply/checkDomainExisted").session(s).param("domain", domain)).andExpect(content().string("no"));
		// Passing the application records the auditing admin and copies the domain onto the store
		// account.
		mvc.perform(get("/sysback/storedomainapply/checkDomain").session(s).param("uuid", "da" + domain).param("auditState", "1").param("auditReason", "ok"));
		assertEquals("admin", jdbc.queryForObject("select auditMan from store_domain_apply where uuid=?", String.class, "da" + domain));
		assertEquals(domain, jdbc.queryForObject("select storeDomain from store_account where uuid=?", String.class, account));
	}

	@Test
	public void residentApplicationManagerAndState() throws Exception {
		String n = unique();
		// A manager in a department of its own, so filtering on that department finds exactly one.
		jdbc.update("insert into sys_manager (uuid, delFlag, name, password, state, departmentUuid) values (?, '1', ?, '', '1', ?)", "sm" + n, "mgr" + n, "dp" + n);
		// A pending application with no tracking manager yet.
		jdbc.update("insert into store_resident_apply (uuid, delFlag, companyName, state, trackMan) values (?, '1', ?, '0', '')", "ra" + n, "co" + n);
		MockHttpSession s = admin();
		mvc.perform(get("/sysback/storeresidentapply/toList").session(s)).andExpect(model().attribute("storeWebModel", hasProperty("managerList")));
		// The manager list takes the dataTables paging and sort parameters and filters on
		// departmentUuid from searchParam.
		mvc.perform(get("/sysback/storeresidentapply/queryManagerList").session(s).param("iDisplayStart", "0").param("iDisplayLength", "10").param("iSortCol_0", "0")
				.param("mDataProp_0", "name").param("bSortable_0", "false").param("searchParam", "[{\"name\":\"departmentUuid\",\"value\":\"dp" + n + "\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("mgr" + n)));
		mvc.perform(get("/sysback/storeresidentapply/setManager").session(s).param("managerUuid", "sm" + n).param("applyUuid", "ra" + n)).andExpect(content().string("success"));
		mvc.perform(get("/sysback/storeresidentapply/setState").session(s).param("uuid", "ra" + n).param("state", "1").param("reason", "fits"));
		// trackMan now holds the manager's uuid, followed by the state and reason the second call
		// set, e.g. "sm"+n+",1,fits".
		assertEquals("sm" + n + ",1,fits", jdbc.queryForObject("select concat(trackMan, ',', state, ',', reason) from store_resident_apply where uuid=?", String.class, "ra" + n));
		// The info page resolves trackMan to the manager's name.
		mvc.perform(get("/sysback/storeresidentapply/toInfo/ra" + n).session(s)).andExpect(model().attribute("m", hasProperty("trackManName", is("mgr" + n))));
	}

	@Test
	public void onePlatformRoleAStore() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		String n = unique();
		jdbc.update("insert into store_plat_role (uuid, delFlag, roleName) values (?, '1', 'r1'), (?, '1', 'r2')", "pr1" + n, "pr2" + n);
		MockHttpSession s = admin();
		String page = "/sysback/storerolerel/toStoreRoleRel/" + account;
		// Two roles at once are refused with state=onlyOne; a single role is saved with
		// state=success.
		mvc.perform(get("/sysback/storerolerel/saveRelatedRole/" + account).session(s).param("roleUuids", "pr1" + n, "pr2" + n)).andExpect(redirectedUrl(page + "?state=onlyOne"));
		mvc.perform(get("/sysback/storerolerel/saveRelatedRole/" + account).session(s).param("roleUuids", "pr2" + n)).andExpect(redirectedUrl(page + "?state=success"));
		// queryForObject fails on more than one active row, so this also checks that the store has
		// just one role.
		assertEquals("pr2" + n, jdbc.queryForObject("select roleUuid from store_role_rel where accountUuid=? and delFlag='1'", String.class, account));
		// The role page marks the linked role with checked "1".
		mvc.perform(get(page).session(s)).andExpect(model().attribute("allRoles", hasItem(hasProperty("checked", is("1")))));
	}

	@Test
	public void unfreezeApplicationDecided() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		// A pending unfreeze application whose uuid, store and account all derive from the account
		// uuid.
		jdbc.update("insert into store_unfrozen_apply (uuid, delFlag, storeUuid, accountUuid, applyReason, state) values (?, '1', ?, ?, 'mended', '0')", "ua" + account, account, account);
		MockHttpSession s = admin();
		// Filters on state EQ "0", the pending ones.
		mvc.perform(get("/sysback/storeunfrozenapply/queryList").session(s).param("searchParam", "[{\"name\":\"state\",\"value\":\"0\"},{\"name\":\"state_q\",\"value\":\"EQ\"}]")
				.param("iDisplayLength", "1000")).andExpect(content().string(containsString("ua" + account)));
		mvc.perform(post("/sysback/storeunfrozenapply/update").session(s).param("uuid", "ua" + account).param("state", "2").param("note", "ok"));
		// The decision stores state "2" and the note, read back as "2ok".
		assertEquals("2ok", jdbc.queryForObject("select concat(state, note) from store_unfrozen_apply where uuid=?", String.class, "ua" + account));
	}

	@Test
	public void visitRecordsAddedQueriedAndPagedByStore() throws Exception {
		StoreComplexModel store = store("pw1");
		// Visits are tied to the store uuid held on the account, not the account uuid.
		String storeNo = store.getStoreAccount().getStoreUuid();
		String man = "v" + unique();
		jdbc.update("insert into store_resident_apply (uuid, delFlag, companyName, state) values (?, '1', 'resident', '0')", "ra" + man);
		MockHttpSession s = admin();
		mvc.perform(get("/sysback/storevisitrecord/toAddByApplyUuid/ra" + man + "/1").session(s)).andExpect(model().attribute("recordWebModel", hasProperty("applyUuid", is("ra" + man))));
		// Two visits to the store, in January and February, and one to the resident application in
		// March, all by the same visitMan.
		for (String[] v : new String[][] { { storeNo, "2024-01-01" }, { storeNo, "2024-02-01" }, { "ra" + man, "2024-03-01" } }) {
			mvc.perform(post("/sysback/storevisitrecord/add").session(s).param("storeUuid", v[0]).param("visitMan", man).param("visitTime", v[1]).param("content", "talk"));
		}
		// pageShow becomes the last path segment of the redirect; with 1, page 1 holds one of the
		// two groups.
		mvc.perform(post("/sysback/storevisitrecord/queryVisit").session(s).param("visitMan", man).param("pageShow", "1")).andExpect(redirectedUrl("toVisitList/1/1"));
		// one row a store or application, each with all its visits: two rows, one a page
		StoreVisitRecordWebModel wm = (StoreVisitRecordWebModel) mvc.perform(get("/sysback/storevisitrecord/toVisitList/1/1").session(s))
				.andReturn().getModelAndView().getModel().get("recordWebModel");
		assertEquals(2, wm.getTotalNum());
		assertEquals(1, wm.getRecordMap().size());
		// From 2024-01-15 on, the January visit drops out, yet the store (February) and the
		// application (March) each keep a visit, so the total stays 2.
		mvc.perform(post("/sysback/storevisitrecord/queryVisit").session(s).param("visitMan", man).param("visitTime", "2024-01-15").param("visitTime_q", "GE").param("pageShow", "5"));
		wm = (StoreVisitRecordWebModel) mvc.perform(get("/sysback/storevisitrecord/toVisitList/1/5").session(s)).andReturn().getModelAndView().getModel().get("recordWebModel");
		assertEquals(2, wm.getTotalNum());
		// The store's own list holds one entry carrying both its visits.
		mvc.perform(get("/sysback/storevisitrecord/toListByApplyUuid/" + storeNo).session(s))
				.andExpect(model().attribute("recordWebModel", hasProperty("recordMap", hasValue(hasSize(2)))));
	}

	@Test
	public void subStoreFrozenAndUnfrozen() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		// An active sub-store with frozenType '0'.
		jdbc.update("insert into sub_store (uuid, delFlag, accountUuid, name, type, state, frozenType) values (?, '1', ?, 'east', '0', '1', '0')", "ss" + account, account);
		MockHttpSession s = admin();
		mvc.perform(get("/sysback/substore/queryList").session(s).param("iDisplayLength", "1000")).andExpect(content().string(containsString("ss" + account)));
		// The posted frozenType is the current state: "0" freezes and stores "1" with the reason;
		// posting "1" afterwards stores "0".
		mvc.perform(post("/sysback/substore/freezeOrUnFreezeSubStore").session(s).param("uuid", "ss" + account).param("frozenType", "0").param("frozenReason", "fake"));
		assertEquals("1fake", jdbc.queryForObject("select concat(frozenType, frozenReason) from sub_store where uuid=?", String.class, "ss" + account));
		mvc.perform(post("/sysback/substore/freezeOrUnFreezeSubStore").session(s).param("uuid", "ss" + account).param("frozenType", "1").param("frozenReason", "ok"));
		assertEquals("0ok", jdbc.queryForObject("select concat(frozenType, frozenReason) from sub_store where uuid=?", String.class, "ss" + account));
	}
}
