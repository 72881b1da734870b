/*
 * Creates the rows the gift card tests start from through the real services: a type of a given
 * amount, cards of that type and customers. Every name and key gets a nanoTime suffix from unique,
 * so repeated runs and several rows in one test don't collide. card stores the password through
 * DESUtil, so the tests can bind with the plain "Pw1234".
 */
package com.garrovia.b2b2c.giftcard;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.giftcard.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.util.DESUtil;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Rows the gift card tests start from: a card type, cards of it (password kept DES-encrypted), customers.
 */
public abstract class GiftCardTestBase extends WebTestBase {

	@Autowired
	protected GiftCardTypeService typeService;

	@Autowired
	protected GiftCardsService cardService;

	@Autowired
	protected CustomerService customerService;

	/**
	 * Uniqueness rests on successive System.nanoTime() readings differing between calls.
	 */
	protected static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	protected GiftCardTypeModel type(double amount) {
		GiftCardTypeModel t = new GiftCardTypeModel();
		t.setGiftCardName(unique("type"));
		t.setGiftCardType("0");
		t.setAmount(amount);
		t.setState("1");
		typeService.create(t);
		return t;
	}

	/** a card of the type, unbound, valid from start to end, with the password "Pw1234" */
	protected GiftCardsModel card(GiftCardTypeModel t, String state, double balance, String start, String end) {
		GiftCardsModel c = new GiftCardsModel();
		c.setCardTypeUuid(t.getUuid());
		c.setCardNo(unique("N"));
		// The password is stored only in its DESUtil-encrypted form; the bind request sends the
		// plain text.
		c.setCardPassword(new DESUtil().encryptStr("Pw1234"));
		// The total comes from the type, while the balance is set separately, so a test can make a
		// card of 100 whose balance is 0.
		c.setTotalAmount(t.getAmount());
		c.setBalance(balance);
		c.setStartTime(start);
		c.setEndTime(end);
		c.setState(state);
		// activeState "0" marks the card unbound; a successful bind turns it to "1".
		c.setActiveState("0");
		c.setBatch(unique("B"));
		cardService.create(c);
		return c;
	}

	protected GiftCardsModel card(GiftCardTypeModel t, String state, double balance) {
		// A validity window wide enough to contain the day the tests run.
		return card(t, state, balance, "2000-01-01", "2999-12-31");
	}

	protected CustomerModel customer() {
		CustomerModel m = new CustomerModel();
		m.setUuid(unique("C"));
		m.setDelFlag("1");
		// The name equals the uuid, so a lookup by name must return that uuid, as checkCustomer is
		// asked to.
		m.setCustomerName(m.getUuid());
		customerService.create(m);
		return m;
	}
}
