/*
 * Runs one scenario against both the stock-in and the stock-out controller through move, where
 * sign +1 or -1 picks the direction, the path's view names and the expected stock. @Before gives
 * each test a fresh store session and product uuid; row creates stock rows of that product through
 * the service, and stock reads the stored value back. The third test checks that stock-out refuses
 * a quantity above the row's stock, both through the form and the bulk call, and leaves no record.
 */
package com.garrovia.b2b2c.productstock;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * Stock-in under /productwarehousing and stock-out under /productoutofwarehous, done by a signed-in store:
 * each writes a record (operator: the store) and moves the stock of the row.
 */
public class StockInOutControllerTest extends WebTestBase {

	@Autowired
	private ProductAttrStockService pas;

	/**
	 * Both fields are replaced before each test by signInStore, so tests never see each other's
	 * rows.
	 */
	private MockHttpSession store;
	private String product;

	@Before
	public void signInStore() {
		BaseModel s = new BaseModel();
		s.setUuid("S" + System.nanoTime());
		store = new MockHttpSession();
		store.setAttribute(LoginUserHelper.LOGIN_STORE, s);
		product = "P" + System.nanoTime();
	}

	/**
	 * The sku argument goes into skuUuid as given ("a", "b").
	 */
	private ProductAttrStockModel row(String sku, int stock) {
		ProductAttrStockModel m = new ProductAttrStockModel();
		m.setProductUuid(product);
		m.setSkuUuid(sku);
		m.setStock(stock);
		pas.create(m);
		return m;
	}

	private int stock(ProductAttrStockModel m) {
		return pas.getByUuid(m.getUuid()).getStock();
	}

	/** one move on one row through its form, a bulk move on two rows, then the record list of the product */
	private void move(String path, int sign) throws Exception {
		ProductAttrStockModel a = row("a", 10);
		ProductAttrStockModel b = row("b", 20);
		// Example: with sign -1 the prefix is
		// "productstock/storeback/productoutofwarehous/ProductOutOfWarehous", followed below by
		// "Add" or "Success".
		String v = "productstock/storeback/" + path + "/" + (sign > 0 ? "ProductWarehousing" : "ProductOutOfWarehous");
		// The toAdd page carries the row with its current stock of 10.
		mvc.perform(get("/" + path + "/toAdd/" + a.getUuid()).session(store)).andExpect(view().name(v + "Add"))
				.andExpect(model().attribute("productAttrStockModel", Matchers.hasProperty("stock", Matchers.equalTo(10))));
		// Moving 3 through the form leaves 13 after stock-in or 7 after stock-out.
		mvc.perform(post("/" + path + "/toSave").session(store).param("productUuid", product).param("productAttrStockUuid", a.getUuid())
				.param("inCount", "3").param("indesc", "one row")).andExpect(view().name(v + "Success"));
		assertEquals(10 + sign * 3, stock(a));

		// The uuid list ends in an empty string that must not break the call; each listed row
		// moves by 4, so a ends 7 away from 10 (17 or 3) and b at 24 or 16.
		mvc.perform(get("/" + path + "/toBulkOperate").session(store).param("productAttrStockUuids", a.getUuid(), b.getUuid(), "")
				.param("inCount", "4").param("indesc", "bulk")).andExpect(content().string("{\"message\":true}"));
		assertEquals(10 + sign * 7, stock(a));
		assertEquals(20 + sign * 4, stock(b));

		// Three records are expected, one from the form and one per bulk row, each with the
		// signed-in store's uuid as oper.
		mvc.perform(get("/" + path + "/queryList").session(store).param("searchParam",
				"[{\"name\":\"productUuid\",\"value\":\"" + product + "\"},{\"name\":\"productUuid_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":3"))).andExpect(content().string(containsString("\"indesc\":\"one row\"")))
				.andExpect(content().string(containsString("\"oper\":\"" + ((BaseModel) store.getAttribute(LoginUserHelper.LOGIN_STORE)).getUuid() + "\"")));
	}

	@Test
	public void stockInRaisesTheStock() throws Exception {
		move("productwarehousing", 1);
	}

	@Test
	public void stockOutLowersTheStock() throws Exception {
		move("productoutofwarehous", -1);
	}

	/** taking out more than there is goes back to the form and leaves the stock and the records alone */
	@Test
	public void stockOutBeyondTheStockIsRefused() throws Exception {
		// A row holding 2: taking 5 through the form returns to the Add view, and a bulk take of 3
		// answers false.
		ProductAttrStockModel a = row("a", 2);
		mvc.perform(post("/productoutofwarehous/toSave").session(store).param("productUuid", product).param("productAttrStockUuid", a.getUuid())
				.param("inCount", "5").param("indesc", "too many")).andExpect(view().name("productstock/storeback/productoutofwarehous/ProductOutOfWarehousAdd"));
		mvc.perform(get("/productoutofwarehous/toBulkOperate").session(store).param("productAttrStockUuids", a.getUuid())
				.param("inCount", "3").param("indesc", "bulk")).andExpect(content().string("{\"message\":false}"));
		assertEquals(2, stock(a));
		mvc.perform(get("/productoutofwarehous/queryList").session(store).param("searchParam",
				"[{\"name\":\"productUuid\",\"value\":\"" + product + "\"},{\"name\":\"productUuid_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":0")));
	}
}
