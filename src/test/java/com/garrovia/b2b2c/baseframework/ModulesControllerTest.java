/*
 * Exercises the module registry's web paths under /modules, all inherited from BaseController:
 * add, the JSON table query, update, the info page, and the query that leads to a paged list. Each
 * step reads back what the one before wrote, by module id or by the row's uuid. The module id
 * carries a nanoTime suffix so the queries match only the row this test created.
 */
package com.garrovia.b2b2c.baseframework;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

/**
 * The module registry under /modules, all of it inherited from BaseController.
 */
public class ModulesControllerTest extends WebTestBase {

	@Autowired
	private ModulesService ms;

	@Test
	public void addListUpdateInfoAndQuery() throws Exception {
		String id = "M" + System.nanoTime();
		// Success is shown by the view name; the row is then read back by module id.
		mvc.perform(post("/modules/add").param("moduleId", id).param("moduleName", "name " + id).param("deployIp", "127.0.0.1").param("deployPort", "8080"))
				.andExpect(view().name("baseframework/modulesmgr/ModulesSuccess"));
		ModulesModel m = ms.getModelById(id);
		assertEquals("name " + id, m.getModuleName());

		// Table paging parameters, plus searchParam as a JSON list of name and value pairs in
		// which moduleId_q gives moduleId's operator; the reply is JSON with iTotalRecords.
		mvc.perform(get("/modules/queryList").param("iDisplayStart", "0").param("iDisplayLength", "10").param("sEcho", "3")
				.param("searchParam", "[{\"name\":\"moduleId\",\"value\":\"" + id + "\"},{\"name\":\"moduleId_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString(id)));

		// Updates the row found by uuid; the info page then shows the new name.
		mvc.perform(post("/modules/update").param("uuid", m.getUuid()).param("moduleId", id).param("moduleName", "renamed").param("deployPort", "9090"))
				.andExpect(view().name("baseframework/modulesmgr/ModulesSuccess"));
		// The info page puts the row in the model under m.
		mvc.perform(get("/modules/toInfo/" + m.getUuid())).andExpect(view().name("baseframework/modulesmgr/ModulesInfo"))
				.andExpect(model().attribute("m", org.hamcrest.Matchers.hasProperty("moduleName", org.hamcrest.Matchers.equalTo("renamed"))));

		MockHttpSession session = new MockHttpSession();
		// The query answers with a redirect to page 1 at 5 rows a page, and the list is fetched
		// with the same MockHttpSession, so the conditions given here carry over to it.
		mvc.perform(post("/modules/query").session(session).param("moduleId", id).param("moduleId_q", "Like").param("pageShow", "5"))
				.andExpect(redirectedUrl("toList/1/5"));
		MvcResult r = mvc.perform(get("/modules/toList/1/5").session(session)).andExpect(view().name("baseframework/modulesmgr/ModulesList")).andReturn();
		// wm holds the total count and the rows of the page.
		BaseWebModel wm = (BaseWebModel) r.getModelAndView().getModel().get("wm");
		assertEquals(1, wm.getTotalNum());
		assertEquals("renamed", ((ModulesModel) wm.getRows().get(0)).getModuleName());
	}
}
