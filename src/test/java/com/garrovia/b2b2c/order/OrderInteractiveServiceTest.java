package com.garrovia.b2b2c.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.order.interactive.service.OrderInteractiveService;
import com.garrovia.b2b2c.order.interactive.vo.OrderInteractiveModel;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The order queries and writes that the delivery pages, the store home page and the after-sale flows rest on.
 */
public class OrderInteractiveServiceTest extends WebTestBase {

	@Autowired
	private OrderInteractiveService orderInteractiveService;

	@Autowired
	private OrderMainService orderMainService;

	@Autowired
	private OrderDetailService orderDetailService;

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

	private List<String> ids(List<OrderInteractiveModel> list) {
		List<String> ids = new ArrayList<String>();
		for (OrderInteractiveModel m : list) {
			ids.add(m.getOrderId().substring(store.length()));
		}
		return ids;
	}

	/** the query that DeliveryOrderController builds for the orders waiting to ship */
	private OrderMainQueryModel waitShip(String from, String to) {
		OrderMainQueryModel qm = new OrderMainQueryModel();
		qm.setStoreUuid(store);
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.setState(OrderStatusEnum.WAITSHIP.getValue());
		qm.getMapCondition().put("state", ConditionOpTypeEnum.EQ.getCode());
		qm.setOrderTime(from);
		qm.getMapCondition().put("orderTime", ConditionOpTypeEnum.GE.getCode());
		qm.setOrderTime2(to);
		qm.getMapCondition().put("orderTime2", ConditionOpTypeEnum.LT.getCode());
		qm.setSortName("orderTime");
		qm.setSortType("asc");
		return qm;
	}

	@Test
	public void orderListHonoursStoreStateTimeAndDeletion() {
		String wait = OrderStatusEnum.WAITSHIP.getValue();
		order("a", wait, "2024-01-20 10:00:00", null, 1, "1");
		order("b", wait, "2024-01-10 10:00:00", null, 1, "1");
		order("c", OrderStatusEnum.WAITPAY.getValue(), "2024-01-12 10:00:00", null, 1, "1");
		order("d", wait, "2024-01-15 10:00:00", null, 1, "2");
		order("e", wait, "2024-02-01 00:00:00", null, 1, "1");

		assertEquals("[b, a, e]", ids(orderInteractiveService.getOrderListByCondition(waitShip("", ""), 0, 10)).toString());
		assertEquals(3, orderInteractiveService.getOrderCount(waitShip("", "")));
		assertEquals("[a]", ids(orderInteractiveService.getOrderListByCondition(waitShip("2024-01-15", "2024-02-01"), 0, 10)).toString());
		assertEquals(1, orderInteractiveService.getOrderCount(waitShip("2024-01-15", "2024-02-01")));
		assertEquals("[a]", ids(orderInteractiveService.getOrderListByCondition(waitShip("", ""), 1, 1)).toString());
	}

	@Test
	public void stateUpdatesArePersistedAndCounted() {
		OrderMainModel o = order("s", OrderStatusEnum.WAITSHIP.getValue(), DateFormatHelper.getNowTimeStr(), null, 1, "1");
		orderInteractiveService.updateOrderState(o.getUuid(), OrderStatusEnum.PREPARESHIP.getValue(), "storeOper", "");
		OrderMainModel saved = orderMainService.getByUuid(o.getUuid());
		assertEquals(OrderStatusEnum.PREPARESHIP.getValue(), saved.getState());
		assertEquals("storeOper", saved.getOper());
		assertEquals(1, orderInteractiveService.getStoreOrderNumByState(store, OrderStatusEnum.PREPARESHIP.getValue()));
		assertEquals(0, orderInteractiveService.getStoreOrderNumByState(store, OrderStatusEnum.WAITSHIP.getValue()));
		orderInteractiveService.updateOrderState("missing" + store, OrderStatusEnum.SHIPPING.getValue(), "storeOper", "");

		OrderDetailModel line = new OrderDetailModel();
		line.setUuid(store + "line");
		line.setOrderUuid(o.getUuid());
		line.setDelFlag("1");
		orderDetailService.create(line);
		orderDetailService.updateOrderDetailState(line.getUuid(), "2");
		orderDetailService.updateOrderDetailState("missing" + store, "2");
		assertEquals("2", orderDetailService.getByUuid(line.getUuid()).getState());
		assertEquals(1, orderInteractiveService.getOrderDetailListByOrderUuid(o.getUuid()).size());
		assertNull(orderInteractiveService.getOrderDetailModelByDetailUuid(""));
	}

	@Test
	public void storeHomeFigures() {
		String now = DateFormatHelper.getNowTimeStr();
		String old = DateFormatHelper.getTimeStr(DateFormatHelper.getDateAfter(new Date(), -8));
		OrderMainModel paid = order("p", OrderStatusEnum.SHIPPING.getValue(), now, now, 100, "1");
		paid.setAffixation(10);
		paid.setFreeMoney(5);
		paid.setGiftCardMoney("50");
		orderMainService.update(paid);
		order("q", OrderStatusEnum.ORDERSUCCESS.getValue(), old, old, 1000, "1");
		order("r", OrderStatusEnum.WAITPAY.getValue(), now, null, 1000, "1");
		order("x", OrderStatusEnum.WAITSHIP.getValue(), now, now, 1000, "2");

		assertEquals(105, orderInteractiveService.getStorePaySuccessAmount(store, 7), 0.001);
		assertEquals(2, orderInteractiveService.getStoreIndexNewOrderNum(store));
		assertEquals(0, orderInteractiveService.getStoreIndexNewOrderNum(""));
	}
}
