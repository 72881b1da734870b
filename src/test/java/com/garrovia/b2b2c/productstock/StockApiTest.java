/*
 * Tests the stock rows kept per product and SKU through the interactive service, checking lookups
 * by SKU uuid, SKU number, default flag and spec group, stock sums, and deletion by product.
 * Products get nanoTime-based uuids so rows from other runs don't enter the sums.
 */
package com.garrovia.b2b2c.productstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.productstock.interactive.productattrstock.service.ProductAttrStockInteractiveService;
import com.garrovia.b2b2c.productstock.interactive.productattrstock.service.ProductStockActiveService;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The stock API that the product, order and promotion parts call.
 */
public class StockApiTest extends WebTestBase {

	@Autowired
	private ProductAttrStockInteractiveService api;

	@Autowired
	private ProductAttrStockService pas;

	@Autowired
	private ProductStockActiveService active;

	/**
	 * Creates the row through the interactive service, which fills in a SKU number, checked to be
	 * non-empty below.
	 */
	private ProductAttrStockModel row(String product, String sku, String group, int stock, String specDefault) {
		ProductAttrStockModel m = new ProductAttrStockModel();
		m.setProductUuid(product);
		m.setSkuUuid(sku);
		m.setAttrGroupValue(group);
		m.setStock(stock);
		m.setSpecDefault(specDefault);
		api.create(m);
		return m;
	}

	@Test
	public void stockByRowProductAndSku() {
		String p = "P" + System.nanoTime();
		String red = "[{\"specName\":\"color\",\"specValue\":\"red\"}]";
		String blue = "[{\"specName\":\"color\",\"specValue\":\"blue\"}]";
		ProductAttrStockModel r = row(p, "s1", red, 4, ProductAttrStockModel.NO_DEFAULT);
		ProductAttrStockModel b = row(p, "s2", blue, 6, ProductAttrStockModel.IS_DEFAULT);
		assertTrue(r.getSkuNo().length() > 0);

		assertEquals(4, api.getStockByUuid(p, "s1"));
		// An empty SKU uuid gives the product's total: 4 + 6 = 10.
		assertEquals(10, api.getStockByUuid(p, ""));
		assertEquals(b.getUuid(), api.getByProductUuidAndSkuUuid(p, "s2").getUuid());
		assertEquals(r.getUuid(), api.getBySkuNo(r.getSkuNo()).getUuid());
		// The default row is the one made with IS_DEFAULT, here the blue one.
		assertEquals(b.getUuid(), api.getByDefault(p).getUuid());
		assertEquals(10, api.getStockSumByProductUuid(p));
		assertEquals(10, pas.getStockSumByProductUuid(p));
		// A product without rows sums to 0.
		assertEquals(0, pas.getStockSumByProductUuid("none" + p));
		assertEquals(2, api.getProductAttrStockModelsByProductUuid(p).size());
		assertTrue(api.getGroupValueByProductUuid(p).containsAll(Arrays.asList(red, blue)));

		// Stock by the exact spec-group JSON: blue gives 6, and a group matching no row gives 0.
		assertEquals(6, active.getStockByProductUuidAndAttrUuid(p, blue));
		assertEquals(0, active.getStockByProductUuidAndAttrUuid(p, "[]"));

		String q = "Q" + System.nanoTime();
		// A second product, so deleting by p below leaves this row until the list delete removes
		// it.
		row(q, "s1", red, 1, null);
		api.deleteByProductUuid(p);
		assertNull(api.getByProductUuidAndSkuUuid(p, "s1"));
		api.deletesByProductUuids(Arrays.asList(q));
		assertEquals(0, api.getStockSumByProductUuid(q));
	}
}
