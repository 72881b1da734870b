/*
 * Writes five products straight through the DAO in one transaction, then checks searchProduct,
 * getCountByProduct, getWaitShelveProductNum and getProductByUuid against them. Products 1 and 2
 * have state "1" at prices 10 and 20, 3 has state "0", 4 has delFlag "2", and 5 belongs to another
 * store at price 20. The query model is changed step by step, so each assertion depends on every
 * field set before it.
 */
package com.garrovia.b2b2c.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.product.interactive.product.service.ProductInteractiveService;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveModel;
import com.garrovia.b2b2c.product.interactive.product.vo.ProductInteractiveQueryModel;
import com.garrovia.b2b2c.product.productmain.dao.ProductMainDAO;
import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;
import com.garrovia.b2b2c.product.productpub.vo.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * What the promotion and store parts ask of the product module: a store's products by conditions (the product
 * picker of a store promotion), shelve counts, a product by uuid.
 */
public class ProductInteractiveTest extends WebTestBase {

	@Autowired
	private ProductInteractiveService pis;

	@Autowired
	private ProductMainDAO productDao;

	@Autowired
	private PlatformTransactionManager tm;

	/**
	 * Every product gets audit state "1", the ordinary type, the number "no" plus its uuid and a
	 * name starting with the same escaped text the query later searches for.
	 */
	private ProductMainModel product(String store, String uuid, String delFlag, String state, float price) {
		ProductMainModel p = new ProductMainModel();
		p.setUuid(uuid);
		p.setDelFlag(delFlag);
		p.setStoreUuid(store);
		p.setProductNo("no" + uuid);
		p.setProductName("\u624b\u673a " + uuid);
		p.setProductType(ProductType.ORDINARY.getValue());
		p.setState(state);
		p.setAuditState("1");
		p.setShopPrice(price);
		productDao.create(p);
		return p;
	}

	private List<String> uuids(List<ProductInteractiveModel> list) {
		List<String> uuids = new ArrayList<String>();
		for (ProductInteractiveModel m : list) {
			uuids.add(m.getProductMain().getUuid());
		}
		return uuids;
	}

	@Test
	public void storeProductsByConditionsAndShelveState() {
		String s = "st" + System.nanoTime();
		// The DAO is called directly, so the creates are wrapped in a TransactionTemplate to run
		// inside one transaction.
		new TransactionTemplate(tm).execute(t -> {
			product(s, s + "1", "1", "1", 10);
			product(s, s + "2", "1", "1", 20);
			product(s, s + "3", "1", "0", 30);
			product(s, s + "4", "2", "1", 40);
			product(s + "x", s + "5", "1", "1", 20);
			return null;
		});
		ProductInteractiveQueryModel qm = new ProductInteractiveQueryModel();
		qm.setStoreUuid(s);
		qm.setProductType(ProductType.ORDINARY.getValue());
		qm.setState("1");
		qm.setAuditState("1");
		// An empty shopPrice and the one-element array [""] that "".split(",") returns are the
		// query model's form of no price bound and no excluded uuid.
		qm.setShopPrice("");
		qm.setProductUuids("".split(","));
		// Only products 1 and 2 pass (3 fails the state, 4 has delFlag "2", 5 is another store's),
		// and the expected order puts 2 before 1.
		assertEquals(Arrays.asList(s + "2", s + "1"), uuids(pis.searchProduct(qm, 0, 10)));
		// The range 15 to 20 keeps product 2 at 20, so the upper bound is inclusive, and drops
		// product 1 at 10.
		qm.setShopPrice("15");
		qm.setShopPrice1("20");
		assertEquals(Arrays.asList(s + "2"), uuids(pis.searchProduct(qm, 0, 10)));
		qm.setShopPrice("");
		qm.setProductName("\u624b\u673a");
		qm.setProductNo("no" + s);
		// productUuids lists products to leave out: excluding 2 leaves 1, which still matches the
		// name and the number prefix "no" plus the store uuid.
		qm.setProductUuids(new String[] { s + "2" });
		assertEquals(Arrays.asList(s + "1"), uuids(pis.searchProduct(qm, 0, 10)));
		// The count under the same conditions agrees with the single search hit.
		assertEquals(1, pis.getCountByProduct(qm));

		// Counts by state: "0" finds product 3; "1" finds 1 and 2 only, without 4 or the other
		// store's 5.
		assertEquals(1, pis.getWaitShelveProductNum(s, "0"));
		assertEquals(2, pis.getWaitShelveProductNum(s, "1"));
		// getProductByUuid still returns product 4 despite delFlag "2", and an unknown uuid gives
		// null.
		assertEquals("2", pis.getProductByUuid(s + "4").getProductMain().getDelFlag());
		assertNull(pis.getProductByUuid(s + "none"));
	}
}
