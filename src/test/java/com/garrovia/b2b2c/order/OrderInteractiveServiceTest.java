/*
 * Creates four orders for a store unique to this test instance and checks the two store home
 * figures against them. Order p is paid now and has affixation, free money and gift card money
 * set; q was ordered and paid eight days ago; r is unpaid; x carries delFlag "2". Only p's figures
 * make up the expected amount, and the other three add nothing to it.
 */
package com.garrovia.b2b2c.order;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.order.interactive.service.OrderInteractiveService;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The figures of the store home page: the amount paid in the last seven days and the orders of today, the store's
 * own and not deleted.
 */
public class OrderInteractiveServiceTest extends WebTestBase {

	@Autowired
	private OrderInteractiveService orderInteractiveService;

	@Autowired
	private OrderMainService orderMainService;

	/**
	 * A nanoTime store uuid keeps orders from earlier runs out of this store's figures.
	 */
	private final String store = "st" + System.nanoTime();

	private OrderMainModel order(String id, String state, String orderTime, String payTime, double total, String delFlag) {
		OrderMainModel m = new OrderMainModel();
		m.setUuid(store + id);
		m.setOrderId(store + id);
		m.setStoreUuid(store);
		m.setState(state);
		m.setOrderTime(orderTime);
		m.setPayTime(payTime);
		m.setTotalMoney(total);
		m.setDelFlag(delFlag);
		orderMainService.create(m);
		return m;
	}

	@Test
	public void storeHomeFigures() {
		String now = DateFormatHelper.getNowTimeStr();
		String old = DateFormatHelper.getTimeStr(DateFormatHelper.getDateAfter(new Date(), -8));
		// The extra amounts are set after create and saved with update before any figure is read.
		OrderMainModel paid = order("p", OrderStatusEnum.SHIPPING.getValue(), now, now, 100, "1");
		paid.setAffixation(10);
		paid.setFreeMoney(5);
		paid.setGiftCardMoney("50");
		orderMainService.update(paid);
		order("q", OrderStatusEnum.ORDERSUCCESS.getValue(), old, old, 1000, "1");
		order("r", OrderStatusEnum.WAITPAY.getValue(), now, null, 1000, "1");
		order("x", OrderStatusEnum.WAITSHIP.getValue(), now, now, 1000, "2");

		// The expected 105 comes from order p alone; the three orders of 1000 contribute nothing.
		assertEquals(105, orderInteractiveService.getStorePaySuccessAmount(store, 7), 0.001);
		// Three orders carry today's time, yet the expected count is 2.
		assertEquals(2, orderInteractiveService.getStoreIndexNewOrderNum(store));
		// An empty store uuid matches no order and gives zero.
		assertEquals(0, orderInteractiveService.getStoreIndexNewOrderNum(""));
	}
}
