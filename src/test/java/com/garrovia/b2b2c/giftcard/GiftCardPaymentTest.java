package com.garrovia.b2b2c.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;

import java.util.List;

import org.hibernate.service.spi.ServiceException;
import org.junit.Test;

/**
 * Paying with gift cards, as the order module calls it: GiftCardsService.useGiftCard charges the cards of an order,
 * returnGiftCard gives a cancelled order's amounts back; a card out of its validity, not active or empty is refused.
 */
public class GiftCardPaymentTest extends GiftCardTestBase {

	/** the order's amounts stand in line with its card numbers; the charge puts in what each card pays */
	private OrderMainModel order(double total, String cardNos) {
		// Each order has its own customer, so the pay logs can be matched against it.
		CustomerModel c = customer();
		OrderMainModel o = new OrderMainModel();
		o.setOrderId(unique("O"));
		o.setCustomerUuid(c.getUuid());
		o.setTotalMoney(total);
		o.setGiftCardNo(cardNos);
		// One "0" for each card number, with the ";" kept in place, e.g. "N1;N2" gives "0;0".
		// useGiftCard fills in each card's part.
		o.setGiftCardMoney(cardNos.replaceAll("[^;]+", "0"));
		return o;
	}

	private double balance(GiftCardsModel c) {
		return cardService.getByUuid(c.getUuid()).getBalance();
	}

	/** the card's one log of that type */
	@SuppressWarnings("unchecked")
	private GiftCardLogModel log(GiftCardsModel c, String operType) {
		List<GiftCardLogModel> logs = cardService.getGiftCardLogs(c.getCardNo());
		// The list is filtered in place; exactly one log of the type must remain.
		logs.removeIf(l -> !operType.equals(l.getOperType()));
		assertEquals(1, logs.size());
		return logs.get(0);
	}

	@Test
	public void useChargesEachCardUpToWhatIsDueAndReturnRefundsEveryCard() {
		GiftCardTypeModel t = type(100);
		GiftCardsModel a = card(t, "1", 50);
		GiftCardsModel b = card(t, "1", 80);
		// 100 is due: a pays all of its 50, and b pays the other 50 of its 80, leaving 30.
		OrderMainModel o = order(100, a.getCardNo() + ";" + b.getCardNo());
		cardService.useGiftCard(o);
		assertEquals(0, balance(a), 0.001);
		assertEquals(30, balance(b), 0.001);
		assertEquals(50, o.getGiftCartAmountByCardNo(b.getCardNo()), 0.001);
		GiftCardLogModel log = log(b, GiftCardLogModel.GIFTCARDLOG_OPERTYPE_PAY);
		assertEquals(50, log.getOperAmount(), 0.001);
		assertEquals(o.getOrderId(), log.getOrderMainUuid());
		assertEquals(o.getCustomerUuid(), log.getCustomerUuid());

		// Every card gets back what it paid, with a log of its own.
		cardService.returnGiftCard(o);
		assertEquals(50, balance(a), 0.001);
		assertEquals(80, balance(b), 0.001);
		assertEquals(50, log(a, GiftCardLogModel.GIFTCARDLOG_OPERTYPE_RETURNPAY).getOperAmount(), 0.001);
		assertEquals(50, log(b, GiftCardLogModel.GIFTCARDLOG_OPERTYPE_RETURNPAY).getOperAmount(), 0.001);
	}

	/** the good card comes first in the order: it must not stay charged when the second card is refused */
	private void refused(String key, GiftCardsModel good, String cardNo) {
		try {
			cardService.useGiftCard(order(100, good.getCardNo() + ";" + cardNo));
			// Reaching this line means the refused card got through.
			fail(key);
		} catch (ServiceException e) {
			assertEquals(key, e.getMessage());
		}
		assertEquals(50, balance(good), 0.001);
	}

	@Test
	public void refusesCardsOutOfTheirValidityNotActiveEmptyOrUnknownAndChargesNothing() {
		GiftCardTypeModel t = type(100);
		GiftCardsModel good = card(t, "1", 50);
		// This validity ended in the past; the next one starts in the future. Both count as
		// expired.
		refused("presentcard_expired", good, card(t, "1", 50, "2000-01-01", "2001-01-01").getCardNo());
		refused("presentcard_expired", good, card(t, "1", 50, "2998-01-01", "2999-01-01").getCardNo());
		// Cards in state "0" or "2", and a card with balance 0, are invalid.
		refused("presentcard_invalid", good, card(t, "0", 50).getCardNo());
		refused("presentcard_invalid", good, card(t, "2", 50).getCardNo());
		refused("presentcard_invalid", good, card(t, "1", 0).getCardNo());
		// A number that no card has.
		refused("presentcard_notexisted", good, unique("N"));
	}
}
