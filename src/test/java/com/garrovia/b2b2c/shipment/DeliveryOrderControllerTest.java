/*
 * Tests the store-side delivery flow under /store/deliveryorder through MockMvc, acting as the
 * signed-in store held in the base class's store session. The helpers order, line and address
 * create an order, its lines and its consignee through the services, and state() reads the saved
 * order state back. A delivery order is built from the lines a store chooses, and it is only made
 * when the order has an address. It moves the order to PREPARESHIP, and updating it with logistics
 * details then moves the order to SHIPPING. Each order's uuid begins with its store's uuid, which
 * keeps orders apart between stores and between tests.
 */
package com.garrovia.b2b2c.shipment;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.basicdata.logisticscompany.dao.LogisticsCompanyDAO;
import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;
import com.garrovia.b2b2c.order.ordermainaddress.service.OrderMainAddressService;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;
import com.garrovia.b2b2c.shipment.deliveryorder.service.DeliveryOrderService;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.service.DeliveryOrderDetailService;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;

import java.util.List;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The store's orders waiting for shipment under /store/deliveryorder: the list, a delivery order for the chosen
 * lines, and shipping it.
 */
public class DeliveryOrderControllerTest extends ShipmentTestBase {

	@Autowired
	private OrderMainService orderMainService;
	@Autowired
	private OrderDetailService orderDetailService;
	@Autowired
	private OrderMainAddressService addressService;
	@Autowired
	private DeliveryOrderService deliveryOrderService;
	@Autowired
	private DeliveryOrderDetailService deliveryOrderDetailService;
	@Autowired
	private LogisticsCompanyDAO logisticsCompanyDao;

	/**
	 * Uuid and orderId are both the store plus the id, so the orderId filter can look up an order
	 * by the same value as its uuid.
	 */
	private OrderMainModel order(String store, String id, String state, String orderTime) {
		OrderMainModel m = new OrderMainModel();
		m.setUuid(store + id);
		m.setOrderId(store + id);
		m.setStoreUuid(store);
		m.setState(state);
		m.setOrderTime(orderTime);
		m.setDelFlag("1");
		orderMainService.create(m);
		return m;
	}

	/**
	 * The line uuid extends the order uuid, and each line stores its price and quantity, which
	 * become the delivery line's total.
	 */
	private OrderDetailModel line(OrderMainModel o, String id, String name, double price, int num) {
		OrderDetailModel d = new OrderDetailModel();
		d.setUuid(o.getUuid() + id);
		d.setOrderUuid(o.getUuid());
		d.setProductUuid("P" + id);
		d.setProductName(name);
		d.setFinalPrice(price);
		d.setBuyNum(num);
		d.setDelFlag("1");
		orderDetailService.create(d);
		return d;
	}

	/**
	 * Without this address record no delivery order is made, as the last test shows.
	 */
	private void address(OrderMainModel o) {
		OrderMainAddressModel a = new OrderMainAddressModel();
		a.setUuid(o.getUuid() + "addr");
		a.setOrderUuid(o.getUuid());
		a.setName("Li Lei");
		a.setMobile("13800000000");
		a.setAddress("No. 1 West Lake Road");
		a.setDelFlag("1");
		addressService.create(a);
	}

	/**
	 * Reads the order again so the assertion sees the state as stored, not the local model.
	 */
	private String state(OrderMainModel o) {
		return orderMainService.getByUuid(o.getUuid()).getState();
	}

	/** only the signed-in store's paid orders, within the order-time range asked for; nobody signed in goes to the store sign-in */
	@Test
	public void waitingListShowsTheStoresPaidOrdersWithinTheDates() throws Exception {
		String wait = OrderStatusEnum.WAITSHIP.getValue();
		// Of these four orders only a and b are both this store's and waiting for shipment; c is
		// unpaid and d belongs to another store.
		order(storeUuid, "a", wait, "2024-01-10 10:00:00");
		order(storeUuid, "b", wait, "2024-02-10 10:00:00");
		order(storeUuid, "c", OrderStatusEnum.WAITPAY.getValue(), "2024-02-11 10:00:00");
		order(storeUuid + "x", "d", wait, "2024-02-12 10:00:00");

		mvc.perform(get("/store/deliveryorder/toWatingList").session(store)).andExpect(view().name("shipment/storeback/deliveryorder/WatingForDeliveryOrderList"));
		// Without a session the list sends the caller to the store sign-in page.
		mvc.perform(get("/store/deliveryorder/queryOrderList")).andExpect(redirectedUrl("/store/toLogin"));
		// An empty orderId condition leaves the state and store filters in force, so the total is
		// 2.
		mvc.perform(list("/store/deliveryorder/queryOrderList", "orderTime", "[{\"name\":\"orderId\",\"value\":\"\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":2"))).andExpect(content().string(containsString(storeUuid + "a")))
				.andExpect(content().string(containsString(storeUuid + "b")));
		// The range takes in b, c and d but not a; c's state and d's store leave only b.
		mvc.perform(list("/store/deliveryorder/queryOrderList", "orderTime", "[{\"name\":\"orderId\",\"value\":\"\"},"
				+ "{\"name\":\"orderTime\",\"value\":\"2024-02-01 00:00:00\"},{\"name\":\"orderTime2\",\"value\":\"2024-03-01 00:00:00\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString(storeUuid + "b")));
		mvc.perform(list("/store/deliveryorder/queryOrderList", "orderTime", "[{\"name\":\"orderId\",\"value\":\"" + storeUuid + "a\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(not(containsString(storeUuid + "b"))));
	}

	/** one delivery line per chosen order line, the order moves to PREPARESHIP; shipping it marks it SHIPPING */
	@Test
	public void deliveryOrderForChosenLinesThenShipped() throws Exception {
		OrderMainModel o = order(storeUuid, "o", OrderStatusEnum.WAITSHIP.getValue(), "2024-03-01 09:00:00");
		OrderDetailModel shirt = line(o, "1", "shirt", 12.5, 3);
		line(o, "2", "hat", 20, 1);
		address(o);
		LogisticsCompanyModel company = new LogisticsCompanyModel();
		company.setUuid("LC" + storeUuid);
		company.setName("Swift Express");
		company.setDelFlag("1");
		tx(() -> logisticsCompanyDao.create(company));

		mvc.perform(get("/store/deliveryorder/toView/" + o.getUuid()).session(store)).andExpect(view().name("shipment/storeback/deliveryorder/DeliveryOrderView"))
				.andExpect(model().attribute("webModel", Matchers.hasProperty("detailModels", Matchers.hasSize(2))))
				.andExpect(model().attribute("webModel", Matchers.hasProperty("addressModel", Matchers.hasProperty("name", Matchers.equalTo("Li Lei")))));
		// another store doesn't see the order and its receiver
		BaseModel otherStore = new BaseModel();
		otherStore.setUuid(storeUuid + "x");
		MockHttpSession other = new MockHttpSession();
		other.setAttribute(LoginUserHelper.LOGIN_STORE, otherStore);
		// For another store the view falls back to the waiting list and no webModel is added.
		mvc.perform(get("/store/deliveryorder/toView/" + o.getUuid()).session(other)).andExpect(view().name("shipment/storeback/deliveryorder/WatingForDeliveryOrderList"))
				.andExpect(model().attributeDoesNotExist("webModel"));
		// Only the shirt line is chosen, so the hat line gets no delivery line.
		mvc.perform(get("/store/deliveryorder/addDelivery").session(store).param("selectOne", shirt.getUuid()).param("orderUuid", o.getUuid()))
				.andExpect(content().string("success"));

		assertEquals(OrderStatusEnum.PREPARESHIP.getValue(), state(o));
		List<DeliveryOrderModel> deliveries = deliveryOrderService.getDeliveryOrderModelByOrderId(o.getUuid());
		assertEquals(1, deliveries.size());
		DeliveryOrderModel d = deliveries.get(0);
		assertEquals("Li Lei", d.getReceiveMan());
		// A new delivery order has logisState "0" until it is shipped.
		assertEquals("0", d.getLogisState());
		assertTrue(d.getDeliveryUuid().length() > 0);
		List<DeliveryOrderDetailModel> lines = deliveryOrderDetailService.getDeliveryOrderDetailModelsByDeliveryOrdeUuid(d.getUuid());
		assertEquals(1, lines.size());
		assertEquals("shirt", lines.get(0).getProductName());
		// The line total is 12.5 times 3, which is 37.5.
		assertEquals(37.5, lines.get(0).getDetailTotalPrice(), 0.001);
		assertEquals(o.getUuid(), lines.get(0).getOrderMainUuid());

		// The orderUuid_q condition set to EQ asks for an exact match on orderUuid.
		mvc.perform(list("/store/deliveryorder/queryList", "orderTime", "[{\"name\":\"orderUuid\",\"value\":\"" + o.getUuid() + "\"},{\"name\":\"orderUuid_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("\"receiveMan\":\"Li Lei\"")));
		mvc.perform(get("/store/deliveryorder/toInfo/" + d.getUuid()).session(store)).andExpect(view().name("shipment/storeback/deliveryorder/DeliveryOrderInfo"))
				.andExpect(model().attribute("webModel", Matchers.hasProperty("deliveryOrderDetailModels", Matchers.hasSize(1))))
				.andExpect(model().attribute("webModel", Matchers.hasProperty("logisticsCompanyModels", Matchers.hasItem(Matchers.hasProperty("name", Matchers.equalTo("Swift Express"))))));
		// logisCompany is sent as "uuid,name"; the assertions below show it split into the company
		// uuid and the company name.
		mvc.perform(post("/store/deliveryorder/update").session(store).param("uuid", d.getUuid()).param("logisType", "0")
				.param("logisCompany", company.getUuid() + ",Swift Express").param("logicNo", "SF1001"))
				.andExpect(view().name("shipment/storeback/deliveryorder/DeliveryOrderSuccess"));

		DeliveryOrderModel shipped = deliveryOrderService.getByUuid(d.getUuid());
		// Shipping sets logisState to "1" and records the signed-in store as sendMan.
		assertEquals("1", shipped.getLogisState());
		assertEquals("Swift Express", shipped.getLogisCompany());
		assertEquals(company.getUuid(), shipped.getLogisCompanyUuid());
		assertEquals("SF1001", shipped.getLogicNo());
		assertEquals(storeUuid, shipped.getSendMan());
		assertEquals(OrderStatusEnum.SHIPPING.getValue(), state(o));
	}

	/** an order with no consignee address gets no delivery order and keeps its state */
	@Test
	public void orderWithoutAddressIsNotDelivered() throws Exception {
		OrderMainModel o = order(storeUuid, "n", OrderStatusEnum.WAITSHIP.getValue(), "2024-03-01 09:00:00");
		OrderDetailModel l = line(o, "1", "cup", 5, 1);
		// The response reads "success" even though, with no address, nothing is created.
		mvc.perform(get("/store/deliveryorder/addDelivery").session(store).param("selectOne", l.getUuid()).param("orderUuid", o.getUuid()))
				.andExpect(content().string("success"));
		assertEquals(0, deliveryOrderService.getDeliveryOrderModelByOrderId(o.getUuid()).size());
		assertEquals(OrderStatusEnum.WAITSHIP.getValue(), state(o));
	}
}
