/*
 * Exercises the stock pages of /productattrstock through MockMvc: add, queryList, update, toInfo,
 * query and toList, all for a product uuid unique to the run. signedIn is overridden to put a
 * store model under LOGIN_STORE, and the final call uses an empty session to show the redirect to
 * the store sign-in. The steps build on each other: the row made by add is read back through the
 * service, and its uuid drives the update, info and list checks.
 */
package com.garrovia.b2b2c.productstock;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasProperty;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

/**
 * The stock list and its rows under /productattrstock, all inherited from BaseController.
 */
public class ProductAttrStockControllerTest extends WebTestBase {

	/**
	 * View names are this prefix plus "Success", "Info" or "List".
	 */
	private static final String V = "productstock/storeback/productattrstock/ProductAttrStock";

	@Autowired
	private ProductAttrStockService pas;

	/** signed in to the store back office */
	@Override
	protected MockHttpSession signedIn() {
		// A bare BaseModel with a fresh nanoTime uuid is enough to occupy LOGIN_STORE.
		BaseModel store = new BaseModel();
		store.setUuid("S" + System.nanoTime());
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(LoginUserHelper.LOGIN_STORE, store);
		return session;
	}

	@Test
	public void addListUpdateInfoAndQuery() throws Exception {
		String product = "P" + System.nanoTime();
		// attrGroupValue is a JSON array of spec name/value pairs; after add, the row's specModel
		// exposes the value "red".
		mvc.perform(post("/productattrstock/add").param("productUuid", product).param("skuNo", "SKU-" + product).param("stock", "7").param("price", "9.5")
				.param("attrGroupValue", "[{\"specName\":\"color\",\"specValue\":\"red\"}]")).andExpect(view().name(V + "Success"));
		// get(0) is the one row that add created for this new product.
		ProductAttrStockModel row = pas.getProductAttrStockModelsByProductUuid(product).get(0);
		assertEquals(7, row.getStock());
		assertEquals("red", row.getSpecModel().get(0).getSpecValue());

		// searchParam is a JSON list of name/value pairs in which the "_q" entry sets EQ for
		// productUuid; sEcho and iTotalRecords are the table protocol's fields.
		mvc.perform(get("/productattrstock/queryList").param("sEcho", "1")
				.param("searchParam", "[{\"name\":\"productUuid\",\"value\":\"" + product + "\"},{\"name\":\"productUuid_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("SKU-" + product)));

		// The update resends the identifying fields with stock 12, which the info page then shows.
		mvc.perform(post("/productattrstock/update").param("uuid", row.getUuid()).param("productUuid", product).param("skuNo", "SKU-" + product).param("stock", "12"))
				.andExpect(view().name(V + "Success"));
		mvc.perform(get("/productattrstock/toInfo/" + row.getUuid())).andExpect(view().name(V + "Info"))
				.andExpect(model().attribute("m", hasProperty("stock", equalTo(12))));

		// query keeps the conditions and redirects to toList with page 1 and the pageShow of 5,
		// which the next call follows.
		mvc.perform(post("/productattrstock/query").param("productUuid", product).param("productUuid_q", "EQ").param("pageShow", "5"))
				.andExpect(redirectedUrl("toList/1/5"));
		MvcResult r = mvc.perform(get("/productattrstock/toList/1/5")).andExpect(view().name(V + "List")).andReturn();
		// The list model "wm" carries the total and the page rows; only this product's one row
		// must appear.
		BaseWebModel wm = (BaseWebModel) r.getModelAndView().getModel().get("wm");
		assertEquals(1, wm.getTotalNum());
		assertEquals(row.getUuid(), ((ProductAttrStockModel) wm.getRows().get(0)).getUuid());
		// signed out, the stock pages send to the store sign-in
		mvc.perform(get("/productattrstock/toList").session(new MockHttpSession())).andExpect(redirectedUrl("/store/toLogin"));
	}
}
