/*
 * Tests the delivery order line pages under /deliveryorderdetail in sequence: a line is added for
 * the signed-in store, found by its delivery order uuid, listed with its computed total, shown,
 * and then updated. Each later step uses the uuid the service returns for the added line.
 */
package com.garrovia.b2b2c.shipment;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.shipment.deliveryorderdetail.service.DeliveryOrderDetailService;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Delivery order lines under /deliveryorderdetail: added, listed by delivery order, shown and changed.
 */
public class DeliveryOrderDetailControllerTest extends ShipmentTestBase {

	@Autowired
	private DeliveryOrderDetailService service;

	@Test
	public void addListShowAndUpdateALine() throws Exception {
		// The delivery order uuid is unique per store, so the lookup below finds only this test's
		// line.
		String send = "D" + storeUuid;
		mvc.perform(post("/deliveryorderdetail/add").session(store).param("sendUuid", send).param("orderMainUuid", "O" + storeUuid)
				.param("productName", "kettle").param("productPrice", "30.5").param("count", "2"))
				.andExpect(view().name("shipment/deliverorderdetail/DeliveryOrderDetailSuccess"));
		DeliveryOrderDetailModel d = service.getDeliveryOrderDetailModelsByDeliveryOrdeUuid(send).get(0);
		// Adding marks the line live and records the signed-in store as its operator.
		assertEquals("1", d.getDelFlag());
		assertEquals(storeUuid, d.getOper());

		mvc.perform(list("/deliveryorderdetail/queryList", "productName", "[{\"name\":\"sendUuid\",\"value\":\"" + send + "\"},{\"name\":\"sendUuid_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("\"detailTotalPrice\":61.0")));
		mvc.perform(get("/deliveryorderdetail/toInfo/" + d.getUuid()).session(store)).andExpect(view().name("shipment/deliverorderdetail/DeliveryOrderDetailInfo"))
				.andExpect(model().attribute("m", Matchers.hasProperty("productName", Matchers.equalTo("kettle"))));
		mvc.perform(post("/deliveryorderdetail/update").session(store).param("uuid", d.getUuid()).param("sendUuid", send).param("orderMainUuid", "O" + storeUuid)
				.param("productName", "kettle").param("productPrice", "30.5").param("count", "3"))
				.andExpect(view().name("shipment/deliverorderdetail/DeliveryOrderDetailSuccess"));
		// The update replaces the count, and a full set of fields is sent so that the other values
		// are kept.
		assertEquals(Integer.valueOf(3), service.getByUuid(d.getUuid()).getCount());
	}
}
