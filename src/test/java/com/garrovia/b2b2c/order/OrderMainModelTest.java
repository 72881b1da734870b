package com.garrovia.b2b2c.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;

import org.junit.Test;

/**
 * The gift-card lists that GiftCardsService charges and refunds from, and the after-sale button of the order.
 */
public class OrderMainModelTest {

	@Test
	public void giftCardListsStayAlignedAndMatchWholeCardNumbers() {
		OrderMainModel o = new OrderMainModel();
		o.setGiftCardNo("A1;A12;B2");
		o.setGiftCardMoney("10.0;20.5;30");
		assertEquals(20.5, o.getGiftCartAmountByCardNo("A12"), 0.001);
		assertEquals(10.0, o.getGiftCartAmountByCardNo("A1"), 0.001);
		assertEquals(0, o.getGiftCartAmountByCardNo("A"), 0.001);
		assertEquals(60.5, o.getDoubleGiftCartAmount(), 0.001);

		// what checkPresentCard does before it charges a card again: drop it from both lists, then append it
		o.setGiftCardMoney(o.clearGiftCardAmountByCardNo("A1"));
		o.setGiftCardNo(o.clearGiftCardNoByCardNo("A1"));
		assertEquals("A12;B2", o.getGiftCardNo());
		assertEquals("20.5;30", o.getGiftCardMoney());
		assertEquals(50.5, o.getDoubleGiftCartAmount(), 0.001);
		assertEquals(30, o.getGiftCartAmountByCardNo("B2"), 0.001);

		OrderMainModel one = new OrderMainModel();
		one.setGiftCardNo("C3");
		one.setGiftCardMoney("5");
		assertEquals("", one.clearGiftCardAmountByCardNo("C3"));
		assertEquals("", one.clearGiftCardNoByCardNo("C3"));
		assertEquals(0, new OrderMainModel().getDoubleGiftCartAmount(), 0.001);
	}

	@Test
	public void afterSaleOnlyOnceTheGoodsAreShipped() {
		OrderMainModel o = new OrderMainModel();
		for (OrderStatusEnum s : OrderStatusEnum.values()) {
			o.setState(s.getValue());
			boolean shipped = s == OrderStatusEnum.SHIPPING || s == OrderStatusEnum.ORDERSUCCESS;
			assertEquals(s.name(), shipped, o.getUcenterButton().isAfterSaleButton());
		}
		o.setState(null);
		assertFalse(o.getUcenterButton().isAfterSaleButton());
	}
}
