/*
 * Exercises the platform back office's contract and breach pages over MockMvc with an admin
 * session. Effects are checked in the tables through jdbc and through the contract service. Dates
 * are built relative to today by day, and every contract request goes through one multipart
 * builder so that an annex file can be attached when needed. Adding a contract can record paid
 * service and bond charges, and the bond held then limits how large a breach fine may be.
 * getValidStoreContract is checked through state changes and a delete.
 */
package com.garrovia.b2b2c.store;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.store.storecontract.service.StoreContractInteractiveService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * Contracts (/sysback/storecontract) and contract breaches (/sysback/storebreakcontract) in the platform back office,
 * with the contract rule the store sign-in rests on.
 */
public class StoreContractAdminTest extends SysbackTestBase {

	@Autowired
	private StoreContractInteractiveService contractInteractive;

	/**
	 * Today shifted by the given number of days, as yyyy-MM-dd; Calendar.add rolls over months and
	 * years, so day(-300) lands about ten months back and day(5) five days ahead.
	 */
	private static String day(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/**
	 * Uses multipart rather than post so callers can add .file(...). contractUuid carries the
	 * contract number, contractType is always 0, and callers add the row's own key as uuid when
	 * updating.
	 */
	private MockMultipartHttpServletRequestBuilder contract(String url, String account, String no, String start, String end, String state) {
		MockMultipartHttpServletRequestBuilder b = multipart(url);
		b.param("accountUuid", account).param("contractUuid", no).param("contractType", "0").param("startTime", start).param("endTime", end).param("state", state);
		return b;
	}

	@Test
	public void contractWithAnnexChargesExpiryAndReminder() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		MockHttpSession s = admin();
		String no = "HT" + unique();
		// The contract runs from 300 days ago to 5 days ahead, with state 1, a PDF annex, and both
		// charges marked paid.
		mvc.perform(contract("/sysback/storecontract/addContract", account, no, day(-300), day(5), "1").file(new MockMultipartFile("myFiles", "deal.pdf", "application/pdf", "signed".getBytes()))
				.param("isPay", "1").param("serviceCharge", "1000").param("isBondPay", "1").param("bondCharge", "500").session(s))
				.andExpect(view().name("store/sysback/storecontract/StoreContractSuccess"));
		String uuid = jdbc.queryForObject("select uuid from store_contract where contractUuid=?", String.class, no);
		// Whatever reference annex holds is what download takes back, and the download returns the
		// uploaded bytes.
		String annex = jdbc.queryForObject("select annex from store_contract where uuid=?", String.class, uuid);
		mvc.perform(get("/sysback/storecontract/download").session(s).param("annex", annex)).andExpect(content().string("signed"));
		// paid with a formal contract: both charges recorded as paid
		assertEquals(1000, jdbc.queryForObject("select amount from store_service_charge where contractUuid=? and payState='1'", Double.class, uuid), 0);
		assertEquals(500, jdbc.queryForObject("select operAmount from store_bond_charge where contractUuid=? and operState='1'", Double.class, uuid), 0);
		// The path parts are account, contract and amount; each call adds an unpaid charge of that
		// amount beside the paid one.
		mvc.perform(get("/sysback/storecontract/createServiceCharge/" + account + "/" + uuid + "/300").session(s));
		mvc.perform(get("/sysback/storecontract/createBondCharge/" + account + "/" + uuid + "/200").session(s));
		// Unpaid rows have state 0, so these queries pick out the two new charges and not the paid
		// ones.
		assertEquals(300, jdbc.queryForObject("select amount from store_service_charge where contractUuid=? and payState='0'", Double.class, uuid), 0);
		assertEquals(200, jdbc.queryForObject("select operAmount from store_bond_charge where contractUuid=? and operState='0'", Double.class, uuid), 0);

		// ends within seven days, not within one to two months
		mvc.perform(get("/sysback/storecontract/queryList").session(s).param("iDisplayLength", "1000").param("searchParam", "[{\"name\":\"expiredDayType\",\"value\":\"0\"}]"))
				.andExpect(content().string(containsString(no)));
		// iDisplayLength 1000 keeps paging from hiding the row; with expiredDayType 2, the
		// contract 5 days from its end must not appear.
		mvc.perform(get("/sysback/storecontract/queryList").session(s).param("iDisplayLength", "1000").param("searchParam", "[{\"name\":\"expiredDayType\",\"value\":\"2\"}]"))
				.andExpect(content().string(not(containsString(no))));
		// sendInnerMessage writes an inner_message row addressed to the store account with
		// accountType 2.
		mvc.perform(post("/sysback/storecontract/sendInnerMessage/" + account).session(s)).andExpect(content().string("success"));
		assertEquals("sysmanager01", jdbc.queryForObject("select sendUser from inner_message where receiveUser=? and accountType='2'", String.class, account));

		// update keeps the annex when no new file comes
		mvc.perform(contract("/sysback/storecontract/updateStore", account, no, day(-300), day(60), "1").param("uuid", uuid).param("annex", annex).session(s))
				.andExpect(view().name("store/sysback/storecontract/StoreContractSuccess"));
		// One query checks two things: endTime moved to day(60), and annex is unchanged.
		assertEquals(day(60) + "," + annex, jdbc.queryForObject("select concat(endTime, ',', annex) from store_contract where uuid=?", String.class, uuid));
	}

	@Test
	public void aContractMustStartBeforeItEnds() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		MockHttpSession s = admin();
		String no = "HT" + unique();
		// A start and end on the same day are refused as well: the add form comes back and no row
		// has the number.
		mvc.perform(contract("/sysback/storecontract/addContract", account, no, day(10), day(10), "0").session(s))
				.andExpect(view().name("store/sysback/storecontract/StoreContractAdd"));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from store_contract where contractUuid=?", Integer.class, no));
		// The contract that store(...) made is the account's only one, and it is the row the
		// refused update targets.
		String uuid = jdbc.queryForObject("select uuid from store_contract where accountUuid=?", String.class, account);
		mvc.perform(contract("/sysback/storecontract/updateStore", account, no, day(10), day(1), "1").param("uuid", uuid).session(s))
				.andExpect(view().name("store/sysback/storecontract/StoreContractUpdate"));
		// An end before the start keeps the update form open, and the row never takes the new
		// number.
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from store_contract where contractUuid=?", Integer.class, no));
	}

	@Test
	public void onlyAFormalContractLetsTheStoreIn() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		String uuid = jdbc.queryForObject("select uuid from store_contract where accountUuid=?", String.class, account);
		// A new store starts with a contract that counts as valid.
		assertTrue(contractInteractive.getValidStoreContract(account));
		// voided in the back office: the store is out at once, then in again when the contract is formal again
		mvc.perform(contract("/sysback/storecontract/updateStore", account, "HT", day(-1), day(300), "3").param("uuid", uuid).session(admin()));
		// The account stops counting as valid right after the state 3 update.
		assertFalse(contractInteractive.getValidStoreContract(account));
		// Back to state 1 with the same dates, from yesterday to 300 days ahead, and the account
		// is valid again.
		mvc.perform(contract("/sysback/storecontract/updateStore", account, "HT", day(-1), day(300), "1").param("uuid", uuid).session(admin()));
		assertTrue(contractInteractive.getValidStoreContract(account));
		// nor is a deleted one
		mvc.perform(post("/sysback/storecontract/delete/" + uuid).session(admin()));
		// After the delete the account is invalid, even though the row's last state was 1.
		assertFalse(contractInteractive.getValidStoreContract(account));
		// a contract still being drawn up is not one
		String other = store("pw1").getStoreAccount().getUuid();
		// A second store, whose contract is forced to state 0 directly in the table.
		jdbc.update("update store_contract set state='0' where accountUuid=?", other);
		assertFalse(contractInteractive.getValidStoreContract(other));
	}

	@Test
	public void breachFineWithinTheBondOnly() throws Exception {
		String account = store("pw1").getStoreAccount().getUuid();
		MockHttpSession s = admin();
		// a formal contract with its bond paid puts the bond on the store's finance account
		String no = "HT" + unique();
		// A bond of 300 is marked paid; no service charge is sent.
		mvc.perform(contract("/sysback/storecontract/addContract", account, no, day(-1), day(300), "1").param("isBondPay", "1").param("bondCharge", "300").session(s));
		// saving the paid contract again neither charges nor adds the bond twice
		String uuid = jdbc.queryForObject("select uuid from store_contract where contractUuid=?", String.class, no);
		// The update carries the same paid bond a second time.
		mvc.perform(contract("/sysback/storecontract/updateStore", account, no, day(-1), day(300), "1").param("uuid", uuid).param("isBondPay", "1").param("bondCharge", "300").session(s));
		// Exactly one paid bond charge exists after both saves.
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from store_bond_charge where contractUuid=? and operState='1'", Integer.class, uuid));
		// getBond answers with the bond as bondMoney and rsp true; an unknown account gets only
		// rsp false.
		mvc.perform(get("/sysback/storebreakcontract/getBond").session(s).param("accountUuid", account)).andExpect(content().string("{\"bondMoney\":300.0,\"rsp\":true}"));
		mvc.perform(get("/sysback/storebreakcontract/getBond").session(s).param("accountUuid", "none")).andExpect(content().string("{\"rsp\":false}"));

		// 300.5 is more than the 300 bond, so the add form returns and nothing is saved.
		mvc.perform(post("/sysback/storebreakcontract/addBreak").session(s).param("storeUuid", account).param("breakType", "0").param("punishType", "2")
				.param("punishAmount", "300.5")).andExpect(view().name("store/sysback/storebreakcontract/StoreBreakContractAdd"));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from store_break_contract where storeUuid=?", Integer.class, account));
		// 300 equals the bond and passes, with 4 points attached.
		mvc.perform(post("/sysback/storebreakcontract/addBreak").session(s).param("storeUuid", account).param("breakType", "0").param("punishType", "2")
				.param("punishAmount", "300").param("punishIntegral", "4").param("breakReason", "fake")).andExpect(view().name("store/sysback/storebreakcontract/StoreBreakContractSuccess"));
		// the fine is taken from the bond, the points add up on the finance account
		assertEquals(300, jdbc.queryForObject("select operAmount from store_bond_charge where accountUuid=? and fromSource='1'", Double.class, account), 0);
		// The finance account's punishIntegral is 4, the points of this single breach.
		assertEquals(4, (int) jdbc.queryForObject("select punishIntegral from store_finance_account where accountUuid=?", Integer.class, account));

		// This store's only breach, found by storeUuid.
		String breach = jdbc.queryForObject("select uuid from store_break_contract where storeUuid=?", String.class, account);
		mvc.perform(get("/sysback/storebreakcontract/toUpdate/" + breach).session(s)).andExpect(view().name("store/sysback/storebreakcontract/StoreBreakContractUpdate"));
		// The update changes the type to 1 and the reason to late, and the concat below reads both
		// back as 1late.
		mvc.perform(post("/sysback/storebreakcontract/update").session(s).param("uuid", breach).param("storeUuid", account).param("breakType", "1")
				.param("punishType", "2").param("punishAmount", "300").param("breakReason", "late"));
		assertEquals("1late", jdbc.queryForObject("select concat(breakType, breakReason) from store_break_contract where uuid=?", String.class, breach));
		// Filtering the list by breakType 1 finds the updated breach.
		mvc.perform(get("/sysback/storebreakcontract/queryList").session(s).param("searchParam", "[{\"name\":\"breakType\",\"value\":\"1\"}]").param("iDisplayLength", "1000"))
				.andExpect(content().string(containsString(breach)));
	}
}
