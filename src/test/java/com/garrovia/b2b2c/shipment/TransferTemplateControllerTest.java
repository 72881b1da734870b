/*
 * Drives the template controllers through MockMvc with the signed-in store's session and checks
 * the results through the services. Product templates carry numbered destination rows posted as
 * city1, firstUnit1 and so on up to tNumber. Store templates carry a single destination row under
 * storeSubModel, and their add and update pages report which cities other store templates already
 * hold. The last test posts sub rows directly under /transfertemplatesub. Each test has a new
 * store uuid, so lookups by store see only that test's templates.
 */
package com.garrovia.b2b2c.shipment;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Freight templates under /transfertemplate (product templates with their destination rows, store templates with
 * their destinations) and their rows under /transfertemplatesub.
 */
public class TransferTemplateControllerTest extends ShipmentTestBase {

	@Autowired
	private TransferTemplateService templates;
	@Autowired
	private TransferTemplateSubService subs;

	/**
	 * Prefix of the view names the template pages resolve to.
	 */
	private static final String V = "shipment/storeback/transfertemplate/";

	/**
	 * Fails unless the store has exactly one template of the type, then returns it; with a new
	 * store in each test, that is the one the test made.
	 */
	private TransferTemplateModel only(String templateType) {
		List<TransferTemplateModel> list = templates.getTransferTemplatesByStoreUuid(storeUuid, templateType);
		assertEquals(1, list.size());
		return list.get(0);
	}

	/** complete rows become destination rows, incomplete ones are dropped; an update replaces the rows */
	@Test
	public void productTemplateWithDestinationRows() throws Exception {
		// The add page must put provinceMap in its model.
		mvc.perform(get("/transfertemplate/toProductAdd").session(store)).andExpect(view().name(V + "ProductTransferTemplateAdd"))
				.andExpect(model().attributeExists("provinceMap"));
		// tNumber 2 announces two rows, but row 2 has only a city and a destination with no units
		// or fees, so only row 1 is saved.
		mvc.perform(post("/transfertemplate/productAdd").session(store).param("templateName", "by piece").param("templateType", "1").param("chargeType", "1")
				.param("isContainFee", "0").param("defaultUnit", "1").param("defautAffix", "10").param("addUnit", "1").param("logisCoaddPricempany", "2")
				.param("tNumber", "2").param("city1", "33;11").param("destination1", "Zhejiang;Beijing").param("firstUnit1", "1").param("firstUnitFee1", "8")
				.param("addUnit1", "2").param("addUnitFee1", "5").param("city2", "44").param("destination2", "Guangdong"))
				.andExpect(view().name(V + "TransferTemplateSuccess"));
		TransferTemplateModel t = only("1");
		assertEquals(1, t.getTemplateSubList().size());
		assertEquals("33;11", t.getTemplateSubList().get(0).getCity());

		// counts is the number of saved destination rows: one after the add.
		mvc.perform(get("/transfertemplate/toProductUpdate/" + t.getUuid()).session(store)).andExpect(view().name(V + "ProductTransferTemplateUpdate"))
				.andExpect(model().attribute("counts", 1));
		// Both rows are complete now; the old "33;11" row is replaced rather than kept beside
		// them, as the count of 2 below shows.
		mvc.perform(post("/transfertemplate/productUpdate").session(store).param("uuid", t.getUuid()).param("storeUuid", storeUuid).param("templateName", "by weight")
				.param("templateType", "1").param("chargeType", "2").param("isContainFee", "0").param("defaultUnit", "1").param("defautAffix", "12")
				.param("addUnit", "1").param("logisCoaddPricempany", "3").param("tNumber", "2")
				.param("city1", "44").param("destination1", "Guangdong").param("firstUnit1", "1").param("firstUnitFee1", "9").param("addUnit1", "1").param("addUnitFee1", "4")
				.param("city2", "31").param("destination2", "Shanghai").param("firstUnit2", "2").param("firstUnitFee2", "6").param("addUnit2", "1").param("addUnitFee2", "3"))
				.andExpect(view().name(V + "TransferTemplateSuccess"));
		t = only("1");
		assertEquals("by weight", t.getTemplateName());
		assertEquals(12, t.getDefautAffix(), 0.001);
		assertEquals(2, subs.getSubModelCounts(t.getUuid()));
		// The selected cities come back joined by ";" in no fixed order, so they are compared as
		// sets.
		assertEquals(new HashSet<String>(Arrays.asList("44", "31")), new HashSet<String>(Arrays.asList(subs.getProductTemplateSelectedCity(t.getUuid()).split(";"))));
	}

	/** a store template's destinations are taken from the others' choices and changed on update */
	@Test
	public void storeTemplatesAndTheirDestinations() throws Exception {
		// A store template posts its one destination as storeSubModel.city and
		// storeSubModel.destination.
		mvc.perform(post("/transfertemplate/storeAdd").session(store).param("templateName", "east").param("templateType", "2").param("isDefault", "0")
				.param("chargeType", "5").param("defautAffix", "6").param("storeSubModel.city", "33;31").param("storeSubModel.destination", "Zhejiang;Shanghai"))
				.andExpect(view().name(V + "TransferTemplateSuccess"));
		// selectedCity lists the cities that existing store templates hold, here east's two.
		mvc.perform(get("/transfertemplate/toStoreAdd").session(store)).andExpect(view().name(V + "StoreTransferTemplateAdd"))
				.andExpect(model().attribute("selectedCity", "33;31"));
		mvc.perform(post("/transfertemplate/storeAdd").session(store).param("templateName", "south").param("templateType", "2").param("isDefault", "0")
				.param("chargeType", "5").param("defautAffix", "9").param("storeSubModel.city", "44").param("storeSubModel.destination", "Guangdong"));
		// The type-"2" list has no fixed order, so east is picked by name.
		TransferTemplateModel east = null;
		for (TransferTemplateModel t : templates.getTransferTemplatesByStoreUuid(storeUuid, "2")) {
			east = "east".equals(t.getTemplateName()) ? t : east;
		}
		TransferTemplateSubModel sub = subs.getStoreSubModelByTempUuid(east.getUuid());

		// On east's own page its cities are selected and south's "44" is disabled; storeSubModel
		// is east's existing row, matched by uuid.
		mvc.perform(get("/transfertemplate/toStoreUpdate/" + east.getUuid()).session(store)).andExpect(view().name(V + "StoreTransferTemplateUpdate"))
				.andExpect(model().attribute("selectedCity", "33;31")).andExpect(model().attribute("disabledCity", "44"))
				.andExpect(model().attribute("storeSubModel", Matchers.hasProperty("uuid", Matchers.equalTo(sub.getUuid()))));
		// Posting the row's uuid makes the update change that row rather than add one; the charge
		// type moves from "5" to "4".
		mvc.perform(post("/transfertemplate/storeUpdate").session(store).param("uuid", east.getUuid()).param("storeUuid", storeUuid).param("templateName", "east")
				.param("templateType", "2").param("isDefault", "0").param("chargeType", "4").param("logisCoaddPricempany", "99").param("freeMinAmount", "7")
				.param("storeSubModel.uuid", sub.getUuid()).param("storeSubModel.city", "32").param("storeSubModel.destination", "Jiangsu"))
				.andExpect(view().name(V + "TransferTemplateSuccess"));
		assertEquals("4", templates.getByUuid(east.getUuid()).getChargeType());
		assertEquals("32", subs.getByUuid(sub.getUuid()).getCity());
		// East's old cities 33 and 31 are freed once it moves to 32, while south keeps 44.
		mvc.perform(get("/transfertemplate/toStoreAdd").session(store))
				.andExpect(model().attribute("selectedCity", Matchers.allOf(containsString("44"), containsString("32"), Matchers.not(containsString("33")))));
	}

	/** the default store template's page, and /del taking a template with its rows */
	@Test
	public void defaultTemplatePageAndDelete() throws Exception {
		// Only the side effect counts: the test expects this page to leave the store with exactly
		// one store template, the default one, which the next request checks.
		mvc.perform(get("/deliveryset/toManage").session(store));
		TransferTemplateModel def = only("2");
		mvc.perform(get("/transfertemplate/toDefaultUpdate/" + def.getUuid()).session(store)).andExpect(view().name(V + "StoreDefaultTransferTemplateUpdate"))
				.andExpect(model().attribute("m", Matchers.hasProperty("isDefault", Matchers.equalTo("1"))));

		// No isDefault is posted for this template.
		mvc.perform(post("/transfertemplate/storeAdd").session(store).param("templateName", "gone").param("templateType", "2").param("chargeType", "5")
				.param("storeSubModel.city", "11").param("storeSubModel.destination", "Beijing"));
		// The test expects the template just added to come first among the results for the
		// default's uuid, type "2" and "0".
		TransferTemplateModel gone = templates.getTransferTemplatesByCondition(def.getUuid(), storeUuid, "2", "0").get(0);
		String sub = subs.getStoreSubModelByTempUuid(gone.getUuid()).getUuid();
		// Deleting answers "true" and, as the two checks after it show, removes the template's
		// destination row as well.
		mvc.perform(post("/transfertemplate/del").session(store).param("uuid", gone.getUuid())).andExpect(content().string("true"));
		assertNull(templates.getByUuid(gone.getUuid()));
		assertNull(subs.getByUuid(sub));
		// A second delete of the same uuid answers "false".
		mvc.perform(post("/transfertemplate/del").session(store).param("uuid", gone.getUuid())).andExpect(content().string("false"));
	}

	@Test
	public void subTemplateRows() throws Exception {
		// A tempUuid that no template has; the sub row is saved all the same.
		String temp = "T" + storeUuid;
		mvc.perform(post("/transfertemplatesub/add").session(store).param("tempUuid", temp).param("city", "33").param("destination", "Zhejiang")
				.param("firstUnit", "1").param("firstUnitFee", "8")).andExpect(view().name("shipment/transfertemplatesub/TransferTemplateSubSuccess"));
		TransferTemplateSubModel s = subs.getStoreSubModelByTempUuid(temp);
		// searchParam is a JSON list of name/value pairs; the "tempUuid_q" entry sets the
		// comparison for tempUuid, here EQ.
		mvc.perform(list("/transfertemplatesub/queryList", "city", "[{\"name\":\"tempUuid\",\"value\":\"" + temp + "\"},{\"name\":\"tempUuid_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("\"destination\":\"Zhejiang\"")));
		// The update widens the cities and lowers the first unit fee from 8 to 7.
		mvc.perform(post("/transfertemplatesub/update").session(store).param("uuid", s.getUuid()).param("tempUuid", temp).param("city", "33;31")
				.param("destination", "Zhejiang;Shanghai").param("firstUnit", "1").param("firstUnitFee", "7"))
				.andExpect(view().name("shipment/transfertemplatesub/TransferTemplateSubSuccess"));
		assertEquals(7, subs.getByUuid(s.getUuid()).getFirstUnitFee(), 0.001);
	}
}
