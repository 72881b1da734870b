/*
 * Drives the member-centre gift card pages through MockMvc with a session that holds a customer,
 * then checks the outcome through the bind, card and log services. signedIn builds that session,
 * bind sends the bind request with a card number and password, and bindings reads the binding rows
 * of one card number straight from the bind service. The first test walks one card through a wrong
 * password, an unknown number, a successful bind and a second customer's attempt. The second binds
 * one card for each of two customers and checks that list, info and query show the signed-in
 * member only their own card.
 */
package com.garrovia.b2b2c.giftcard;

import static org.hamcrest.Matchers.arrayContaining;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service.GiftCardCustomerBindService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindQueryModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.service.GiftCardLogService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The member centre's gift cards (/usercenter/giftcards), signed in as a customer: binding a card with its number
 * and password, my cards with their totals, a card with its log, and the query.
 */
public class GiftCardMemberCentreTest extends GiftCardTestBase {

	@Autowired
	private GiftCardCustomerBindService bindService;

	@Autowired
	private GiftCardLogService logService;

	/**
	 * The customer stored under LOGIN_CUSTOMER is what the pages read as the signed-in member; a
	 * new session per customer keeps two members apart within one test.
	 */
	private static MockHttpSession signedIn(CustomerModel c) {
		MockHttpSession s = new MockHttpSession();
		s.setAttribute(LoginUserHelper.LOGIN_CUSTOMER, c);
		return s;
	}

	/**
	 * The path segment and the "passWord" parameter are spelled as the controller maps them; the
	 * response body is a bare status word that the callers compare.
	 */
	private ResultActions bind(MockHttpSession s, String cardNo, String password) throws Exception {
		return mvc.perform(get("/usercenter/giftcards/bingGiftcard").session(s).param("cardNo", cardNo).param("passWord", password));
	}

	/**
	 * The condition map entry makes getByCondition compare giftCardNo with EQ, so only rows of
	 * exactly this number come back; an empty list means the card has no binding.
	 */
	private List<GiftCardCustomerBindModel> bindings(String cardNo) {
		GiftCardCustomerBindQueryModel qm = new GiftCardCustomerBindQueryModel();
		qm.setGiftCardNo(cardNo);
		qm.getMapCondition().put("giftCardNo", ConditionOpTypeEnum.EQ.getCode());
		return bindService.getByCondition(qm);
	}

	@Test
	public void bindingNeedsTheCardsPasswordAndAnUnboundCard() throws Exception {
		// A card with state "0", balance 100, activeState "0" and the base class password
		// "Pw1234".
		GiftCardsModel card = card(type(100), "0", 100);
		CustomerModel me = customer();
		MockHttpSession s = signedIn(me);
		// The password check is case-sensitive: "pw1234" differs from the stored password only in
		// its first letter and is refused.
		bind(s, card.getCardNo(), "pw1234").andExpect(content().string("passWordError"));
		bind(s, unique("N"), "Pw1234").andExpect(content().string("noGiftcard"));
		// Neither failed attempt may leave a binding or activate the card.
		assertEquals(0, bindings(card.getCardNo()).size());
		assertEquals("0", cardService.getByUuid(card.getUuid()).getActiveState());

		// A successful bind sets both activeState and state to "1", writes one binding for this
		// customer and puts an active entry first in the card's logs.
		bind(s, card.getCardNo(), "Pw1234").andExpect(content().string("success"));
		GiftCardsModel bound = cardService.getByUuid(card.getUuid());
		assertEquals("1", bound.getActiveState());
		assertEquals("1", bound.getState());
		assertEquals(me.getUuid(), bindings(card.getCardNo()).get(0).getCustomerUuid());
		List<GiftCardLogModel> logs = logService.getGiftCardLogs(card.getCardNo());
		assertEquals(GiftCardLogModel.GIFTCARDLOG_OPERTYPE_ACTIVE, logs.get(0).getOperType());
		assertEquals(me.getUuid(), logs.get(0).getCustomerUuid());

		// A second customer with the right password gets "hasBing", and the card keeps its single
		// binding.
		bind(signedIn(customer()), card.getCardNo(), "Pw1234").andExpect(content().string("hasBing"));
		assertEquals(1, bindings(card.getCardNo()).size());
	}

	@Test
	public void myCardsWithTotalsInfoWithItsLogAndQuery() throws Exception {
		GiftCardTypeModel t = type(100);
		GiftCardsModel mine = card(t, "0", 100);
		GiftCardsModel others = card(t, "0", 100);
		MockHttpSession me = signedIn(customer());
		// Without a session the list redirects to the customer sign-in.
		mvc.perform(get("/usercenter/giftcards/toList/1/10")).andExpect(redirectedUrl("/customer/toLogin"));
		bind(me, mine.getCardNo(), "Pw1234");
		CustomerModel other = customer();
		bind(signedIn(other), others.getCardNo(), "Pw1234");
		// looking up another member by name shows no password
		mvc.perform(get("/usercenter/giftcards/checkCustomer").session(me).param("customerName", other.getCustomerName()))
				.andExpect(content().string(containsString(other.getUuid()))).andExpect(content().string(not(containsString("password"))));

		// With init=true the rows hold only the member's own card; sumTotalAndSumBlance is checked
		// as [total, balance], here [100.0, 100.0] for the one bound card of 100, and stateList
		// must have three entries.
		mvc.perform(get("/usercenter/giftcards/toList/1/10").param("init", "true").session(me))
				.andExpect(model().attribute("wm", hasProperty("rows", contains(hasProperty("cardNo", equalTo(mine.getCardNo()))))))
				.andExpect(model().attribute("sumTotalAndSumBlance", arrayContaining(100.0, 100.0)))
				.andExpect(model().attribute("stateList", hasSize(3)));
		// The info page carries the card's logs: the single active entry written by the bind.
		mvc.perform(get("/usercenter/giftcards/toInfo/" + mine.getUuid()).session(me)).andExpect(model().attribute("giftCardLogs", hasSize(1)));

		// query keeps the conditions and redirects to the list; filtering by the other member's
		// card number must leave no rows, since the list only shows the member's own cards.
		mvc.perform(get("/usercenter/giftcards/query").session(me).param("cardNo", others.getCardNo()).param("cardNo_q", "EQ").param("pageShow", "10"))
				.andExpect(redirectedUrl("toList/1/10"));
		// The plain list call applies the conditions kept by the query call before it, so the
		// order query-then-list matters here.
		mvc.perform(get("/usercenter/giftcards/toList/1/10").session(me)).andExpect(model().attribute("wm", hasProperty("rows", empty())));
		// state is sent twice, "1" and "2"; the bound card has state "1", so it matches and the
		// list holds one row.
		mvc.perform(get("/usercenter/giftcards/query").session(me).param("cardNo", mine.getCardNo()).param("cardNo_q", "EQ").param("state", "1", "2")
				.param("pageShow", "10"));
		mvc.perform(get("/usercenter/giftcards/toList/1/10").session(me)).andExpect(model().attribute("wm", hasProperty("rows", hasSize(1))));
	}
}
