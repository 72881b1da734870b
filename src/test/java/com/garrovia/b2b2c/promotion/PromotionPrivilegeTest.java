/*
 * Drives the store back office's privilege purchase over MockMvc and checks the stored period, the
 * order list and renewals, then how an ended period hides the privilege. Each test makes a
 * privilege, prices it with price() and calls buy(). buy() creates a fresh store and its session
 * and keeps both in shared fields, so it must run before owned(), useDefine or any period lookup.
 * Overdue dates are compared against monthsFromNow() only up to a prefix, so a few seconds between
 * the purchase and the assertion do not matter.
 */
package com.garrovia.b2b2c.promotion;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.dao.PromotionStorePeriodDAO;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.service.PromotionStorePeriodService;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * A store buys a marketing privilege (the order is paid at once), sees its orders, renews; the privilege and the
 * store's use definitions of it are usable only until the period ends.
 */
public class PromotionPrivilegeTest extends PromotionTestSupport {

	/**
	 * Read directly to get the store's period row for a privilege, whose overdue date the
	 * assertions check.
	 */
	@Autowired
	private PromotionStorePeriodDAO periods;
	/**
	 * Used to write back a period whose overdue date was moved into the past.
	 */
	@Autowired
	private PromotionStorePeriodService periodService;
	/**
	 * Counts the privileges a store may use now; this count drops to zero once the period has
	 * ended.
	 */
	@Autowired
	private PromotionPrivilegeDefineService privileges;
	@Autowired
	private PromotionUseDefineService useDefines;

	/**
	 * Set by buy() and null until it runs; owned() and every lookup by store depend on it.
	 */
	private String store;
	private MockHttpSession session;

	/**
	 * Saves an active price that must be bought: 10 a month, buyMonth 3 and promotionMonth 1.
	 * These are the figures the order total and overdue date below are traced from.
	 */
	private PromotionPrivilegePriceModel price(String privilegeUuid) {
		PromotionPrivilegePriceModel p = new PromotionPrivilegePriceModel();
		p.setPrivilegeUuid(privilegeUuid);
		p.setUnitPrice(10);
		p.setBuyMonth(3);
		p.setPromotionMonth(1);
		p.setState(true);
		p.setNeedBuy(true);
		return save(p);
	}

	/**
	 * Lists the store's privileges filtered by canUse "2"; the tests only check whether the
	 * privilege's uuid appears in the JSON.
	 */
	private ResultActions owned() throws Exception {
		return mvc.perform(get("/storeback/promotionprivilege/queryList").session(session).param("searchParam", "[{\"name\":\"canUse\",\"value\":\"2\"}]"));
	}

	/**
	 * Keeps the first 13 characters of the formatted time, so startsWith ignores the finer part of
	 * the clock.
	 */
	private static String monthsFromNow(int months) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, months);
		return DateFormatHelper.getTimeStr(c.getTime()).substring(0, 13);
	}

	/**
	 * Posts openingTimeMonth 3 at unitPrice 10, matching the saved price, and fails unless the
	 * success view comes back.
	 */
	private void buy(String privilegeUuid) throws Exception {
		store = store();
		session = signedIn(LoginUserHelper.LOGIN_STORE, store);
		mvc.perform(post("/storeback/promotionprivilege/buy").session(session).param("privilegeUuid", privilegeUuid).param("unitPrice", "10")
				.param("buyMonth", "3").param("promotionMonth", "1").param("openingTimeMonth", "3"))
				.andExpect(view().name("promotion/storeback/promotionprivilege/PromotionPrivilegeSuccess"));
	}

	@Test
	public void buyListOrdersAndRenew() throws Exception {
		String privilege = privilege("1", "2");
		price(privilege);
		buy(privilege);
		// A second buy of a privilege the store already holds is answered with the update view
		// instead of a new order.
		mvc.perform(post("/storeback/promotionprivilege/buy").session(session).param("privilegeUuid", privilege))
				.andExpect(view().name("promotion/storeback/promotionprivilege/PromotionPrivilegeUpdate"));
		// three months bought, at least the buy month: one month more; paid at once
		assertTrue(periods.getByStoreUuidAndPrivilegeUuid(store, privilege).getOverdueDate().startsWith(monthsFromNow(4)));
		// The bought privilege is now listed as usable.
		owned().andExpect(content().string(containsString(privilege)));
		// One order: total 30.0 (unit price 10 × 3 months opened), paid state "2" at once, and
		// buyDeadLine 4 (3 months plus promotionMonth 1).
		mvc.perform(get("/storeback/promotionprivilegeorder/queryList").session(session))
				.andExpect(content().string(containsString("\"iTotalRecords\":1")))
				.andExpect(content().string(containsString("\"totalMount\":30.0")))
				.andExpect(content().string(containsString("\"payState\":\"2\"")))
				.andExpect(content().string(containsString("\"buyDeadLine\":4")));
		// Renewing 2 months while the period still runs extends the existing end, from 4 months to
		// 6 months ahead, rather than counting from now.
		mvc.perform(post("/storeback/promotionprivilegeorder/payContinue/x").session(session).param("storeUuid", store)
				.param("privilegeUuid", privilege).param("buyDeadLine", "2"))
				.andExpect(view().name("promotion/storeback/promotionprivilegeorder/PromotionPrivilegeOrderSuccess"));
		assertTrue(periods.getByStoreUuidAndPrivilegeUuid(store, privilege).getOverdueDate().startsWith(monthsFromNow(6)));
	}

	@Test
	public void accessEndsWhenThePeriodEnds() throws Exception {
		String privilege = privilege("1", "2");
		price(privilege);
		buy(privilege);
		// A use definition on the bought privilege, saved directly; its uuid is compared after the
		// renewal.
		String use = useDefine(store, privilege, "", "100", "10");
		assertEquals(1, privileges.getCanUsePromotionDefine(store).size());
		assertEquals(1, useDefines.getCanUsePromotionUseDefine(store).size());

		PromotionStorePeriodModel p = periods.getByStoreUuidAndPrivilegeUuid(store, privilege);
		// Moves the end one second into the past and saves it through the service.
		p.setOverdueDate(DateFormatHelper.getTimeStr(new Date(System.currentTimeMillis() - 1000)));
		periodService.update(p);
		assertEquals(0, privileges.getCanUsePromotionDefine(store).size());
		assertEquals(0, useDefines.getCanUsePromotionUseDefine(store).size());
		// The privilege and its use definition both disappear from every usable list once the end
		// has passed.
		owned().andExpect(content().string(not(containsString(privilege))));

		// renewed after the end: counted from now
		mvc.perform(post("/storeback/promotionprivilegeorder/payContinue/x").session(session).param("storeUuid", store)
				.param("privilegeUuid", privilege).param("buyDeadLine", "1"));
		// After expiry, a 1-month renewal ends 1 month from now, not 1 month after the old end.
		assertTrue(periods.getByStoreUuidAndPrivilegeUuid(store, privilege).getOverdueDate().startsWith(monthsFromNow(1)));
		// The same use definition becomes usable again, so renewal restores the existing rows
		// instead of requiring new ones.
		assertEquals(use, useDefines.getCanUsePromotionUseDefine(store).get(0).getUuid());
	}
}
