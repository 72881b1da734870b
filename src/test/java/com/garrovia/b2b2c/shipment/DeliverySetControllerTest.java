/*
 * Tests the store's delivery settings page under /deliveryset. The first visit, before anything is
 * saved, shows no setting and lists one default store template and three product templates. Two
 * saves then leave a single setting holding the second save's values, and a later visit shows that
 * setting without adding templates.
 */
package com.garrovia.b2b2c.shipment;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.shipment.deliveryset.service.DeliverySetService;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Delivery settings under /deliveryset: the first visit makes the store's default templates, a save writes the
 * store's one setting row and a second save changes it.
 */
public class DeliverySetControllerTest extends ShipmentTestBase {

	@Autowired
	private DeliverySetService service;

	/**
	 * View name shared by both visits to the manage page.
	 */
	private static final String V = "shipment/storeback/transfertemplate/LogisticsTemplateManage";

	@Test
	public void manageAndSave() throws Exception {
		// No setting exists yet, and the store template list holds exactly one entry, marked as
		// default.
		mvc.perform(get("/deliveryset/toManage").session(store)).andExpect(view().name(V)).andExpect(model().attributeDoesNotExist("m"))
				.andExpect(model().attribute("storeTemplateList", Matchers.contains(Matchers.hasProperty("isDefault", Matchers.equalTo("1")))))
				.andExpect(model().attribute("productTemplateList", Matchers.hasSize(3)));
		mvc.perform(post("/deliveryset/save").session(store).param("storeChargeType", "2").param("productChargeType", "1")).andExpect(content().string("true"));
		// The second save overwrites the first save's charge types instead of adding a second row.
		mvc.perform(post("/deliveryset/save").session(store).param("storeChargeType", "1").param("productChargeType", "3")).andExpect(content().string("true"));

		DeliverySetModel m = service.getDeliverySetByStoreUuid(storeUuid);
		assertEquals("1", m.getStoreChargeType());
		assertEquals("3", m.getProductChargeType());
		// The saved setting is shown by its uuid, and the template counts remain 1 and 3, so the
		// second visit creates no new templates.
		mvc.perform(get("/deliveryset/toManage").session(store)).andExpect(model().attribute("m", Matchers.hasProperty("uuid", Matchers.equalTo(m.getUuid()))))
				.andExpect(model().attribute("storeTemplateList", Matchers.hasSize(1))).andExpect(model().attribute("productTemplateList", Matchers.hasSize(3)));
	}
}
