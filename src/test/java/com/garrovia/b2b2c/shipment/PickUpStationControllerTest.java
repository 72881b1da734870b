/*
 * Drives one pick-up station through its whole life as the signed-in store, using MockMvc for the
 * requests and the service to read rows back. A province row is made first so that the list can
 * show its name as the station's area. The station is then added, listed, renamed, shown and
 * deleted. After the delete, the service and a second list call check that the row was flagged
 * rather than removed.
 */
package com.garrovia.b2b2c.shipment;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.basicdata.province.dao.ProvinceDAO;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;
import com.garrovia.b2b2c.shipment.pickupstation.service.PickUpStationInteractiveService;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Pick-up stations under /pickupstation: added for the signed-in store, listed with their area name, changed, shown
 * and deleted (the row stays, marked deleted).
 */
public class PickUpStationControllerTest extends ShipmentTestBase {

	@Autowired
	private PickUpStationInteractiveService stations;
	@Autowired
	private ProvinceDAO provinceDao;

	/**
	 * Each action's view name is this prefix plus a suffix such as Success or Info.
	 */
	private static final String V = "shipment/storeback/pickupstation/PickUpStation";

	@Test
	public void stationOfTheSignedInStore() throws Exception {
		ProvinceModel p = new ProvinceModel();
		p.setUuid("pv" + storeUuid);
		p.setProvinceName("Zhejiang");
		p.setDelFlag("1");
		// The add form sends this province's uuid as province, which is how the list can later
		// print Zhejiang as the area.
		tx(() -> provinceDao.create(p));

		// The form says storeUuid is someoneElse, yet the station is then found under the
		// signed-in store's uuid, so the store comes from the session.
		mvc.perform(post("/pickupstation/add").session(store).param("storeUuid", "someoneElse").param("stationName", "North Gate")
				.param("province", p.getUuid()).param("startOpenTime", "08:00").param("endOpenTime", "20:00").param("state", "1"))
				.andExpect(view().name(V + "Success"));
		// The station is read back through the service only to learn the uuid the add generated.
		PickUpStationModel s = stations.getPickUpStationListByStoreUuid(storeUuid).get(0);

		// Name/value filter pairs, each with an EQ operator: this store's rows whose delFlag is 1,
		// the value a station keeps until deletion sets it to 2.
		String mine = "[{\"name\":\"storeUuid\",\"value\":\"" + storeUuid + "\"},{\"name\":\"storeUuid_q\",\"value\":\"EQ\"},"
				+ "{\"name\":\"delFlag\",\"value\":\"1\"},{\"name\":\"delFlag_q\",\"value\":\"EQ\"}]";
		// openTime joins the two form times with " - ", so 08:00 and 20:00 give "08:00 - 20:00".
		mvc.perform(list("/pickupstation/queryList", "stationName", mine)).andExpect(content().string(containsString("\"iTotalRecords\":1")))
				.andExpect(content().string(containsString("\"area\":\"Zhejiang\""))).andExpect(content().string(containsString("\"openTime\":\"08:00 - 20:00\"")));
		// The update sends only name and state; the info page after it must already show the new
		// name.
		mvc.perform(post("/pickupstation/update").session(store).param("uuid", s.getUuid()).param("storeUuid", storeUuid).param("stationName", "South Gate")
				.param("state", "2")).andExpect(view().name(V + "Success"));
		mvc.perform(get("/pickupstation/toInfo/" + s.getUuid()).session(store)).andExpect(view().name(V + "Info"))
				.andExpect(model().attribute("m", Matchers.hasProperty("stationName", Matchers.equalTo("South Gate"))));

		mvc.perform(post("/pickupstation/delete/" + s.getUuid()).session(store)).andExpect(view().name(V + "Success"));
		PickUpStationModel gone = stations.getPickUpStationByUuid(s.getUuid());
		// Deletion sets delFlag to 2 and records the signed-in store as oper, while the row stays
		// readable by uuid.
		assertEquals("2", gone.getDelFlag());
		assertEquals(storeUuid, gone.getOper());
		assertTrue(stations.getPickUpStationListByStoreUuid(storeUuid).isEmpty());
		// The same delFlag 1 filter now counts 0 rows.
		mvc.perform(list("/pickupstation/queryList", "stationName", mine)).andExpect(content().string(containsString("\"iTotalRecords\":0")));
		// Deleting a uuid that matches no row still answers with the Success view.
		mvc.perform(post("/pickupstation/delete/missing" + storeUuid).session(store)).andExpect(view().name(V + "Success"));
	}
}
