/*
 * Tests product search end to end against a live index, with each test storing its own products
 * under a word made unique by System.nanoTime() so that documents left by earlier runs never
 * match. stock() saves three products in one committed transaction and then runs
 * searchData.productData() to push them to the index. found() and docs() read results back, either
 * through SearchImpl.doSearch or straight from the index. The search tests depend on that sync
 * having run first, and getRefs needs a prior doSearch to have stored the keyword it later
 * suggests.
 */
package com.garrovia.b2b2c.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.utils.PinyinUtils;
import com.garrovia.b2b2c.product.productmain.dao.ProductMainDAO;
import com.garrovia.b2b2c.product.productmain.vo.ProductMainModel;
import com.garrovia.b2b2c.search.search.SearchDataImpl;
import com.garrovia.b2b2c.search.search.SearchHelper;
import com.garrovia.b2b2c.search.search.SearchImpl;
import com.garrovia.b2b2c.search.vo.SearchConditionModel;
import com.test.pinyin4j.T3;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Product search (001_com) over the products a run stores: the index sync, the search with its query rules,
 * the keyword suggestions and the two mains.
 */
public class SearchTest extends WebTestBase {

	/**
	 * Its productData() sync is what makes saved, changed or deleted products show up in, or
	 * vanish from, the index that docs() reads.
	 */
	@Autowired
	private SearchDataImpl searchData;

	/**
	 * doSearch returns a JSON string carrying catUuid, totalCount and productList.
	 */
	@Autowired
	private SearchImpl search;

	@Autowired
	private ProductMainDAO productDao;

	/**
	 * Each DAO write goes through a TransactionTemplate on this manager, so it is committed before
	 * the index sync reads the rows.
	 */
	@Autowired
	private PlatformTransactionManager tm;

	/**
	 * Builds a live product (delFlag "1") whose pname is "p" plus the uuid, which the exact-name
	 * test relies on.
	 */
	private ProductMainModel product(String uuid, float price, String cats, String catNames, String desc) {
		ProductMainModel p = new ProductMainModel();
		p.setUuid(uuid);
		p.setDelFlag("1");
		p.setOpeTime("2024-01-01 00:00:00");
		p.setProductName("name " + uuid);
		p.setShopPrice(price);
		p.setCats(cats);
		p.setCatNames(catNames);
		p.setDescription(desc);
		p.setPname("p" + uuid);
		// Prices 100, 200 and 300 give day digits 1, 2 and 3, so shelve-time order follows price
		// order; this single digit only holds for prices from 100 to 999.
		p.setShelveTime("2024-01-0" + (int) (price / 100) + " 00:00:00");
		return p;
	}

	/**
	 * All given products are created in one transaction, which commits when execute returns.
	 */
	private void save(ProductMainModel... products) {
		new TransactionTemplate(tm).execute(s -> {
			for (ProductMainModel p : products) {
				productDao.create(p);
			}
			return null;
		});
	}

	/** three synced products whose text holds the word w: a (100, cats 1 and 2, red), b (200, cat 1, blue), c (300, cat 2, green) */
	private void stock(String w) {
		// The cats field is a comma list, so product a sits in both categories c1+w and c2+w,
		// while b sits only in c1+w and c relies on c2+w.
		save(product(w + "a", 100, "c1" + w + ",c2" + w, "\u624b\u673a,\u6570\u7801", w + " \u989c\u8272-\u7ea2\u8272 \u5c3a\u5bf8-XL"),
				product(w + "b", 200, "c1" + w, "\u624b\u673a", w + " \u989c\u8272-\u84dd\u8272 \u5c3a\u5bf8-L"),
				product(w + "c", 300, "c2" + w, "\u6570\u7801", w + " \u989c\u8272-\u7eff\u8272 \u5c3a\u5bf8-XL"));
		searchData.productData();
	}

	/**
	 * The tests show that sortType 2 lists the cheapest first and sortType 1 the dearest first.
	 */
	private SearchConditionModel scm(String keyword) {
		SearchConditionModel scm = new SearchConditionModel();
		scm.setKeyword(keyword);
		scm.setPageShow(10);
		scm.setSortBy("price");
		scm.setSortType(2);
		return scm;
	}

	/** uuids of the products found, in their order, after the total count */
	private String found(SearchConditionModel scm) {
		// Gives strings like "3 [wa, wb]", so a single assertion checks the count and the order
		// together.
		JSONObject r = JSON.parseObject(search.doSearch(scm));
		List<String> uuids = new ArrayList<String>();
		for (Object p : r.getJSONArray("productList")) {
			uuids.add(((JSONObject) p).getString("uuid"));
		}
		return r.getLongValue("totalCount") + " " + uuids;
	}

	/** the documents of this type whose field holds the word */
	private List<Map<String, Object>> docs(String type, String field, String word) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Queries the b2b2csearch index for one document type with a match query and returns the
		// source maps of at most 100 hits.
		for (SearchHit h : SearchHelper.getClient().prepareSearch("b2b2csearch").setTypes(type).setQuery(QueryBuilders.matchQuery(field, word)).setSize(100)
				.execute().actionGet().getHits().getHits()) {
			list.add(h.getSource());
		}
		return list;
	}

	@Test
	public void productDataIndexesAddedUpdatedAndDeletedProducts() {
		// The word is new to this run, so each count below covers only this test's documents.
		String w = "s" + System.nanoTime();
		stock(w);
		assertEquals(3, docs("products", "desc", w).size());
		assertEquals("name " + w + "a", docs("products", "uuid", w + "a").get(0).get("name"));

		// The entities from getByUuid are changed in place with no update call, and the next sync
		// is then expected to carry a's new price and drop b once its delFlag is "2".
		new TransactionTemplate(tm).execute(s -> {
			ProductMainModel a = productDao.getByUuid(w + "a");
			a.setShopPrice(150f);
			a.setOpeTime("2024-01-02 00:00:00");
			productDao.getByUuid(w + "b").setDelFlag("2");
			return null;
		});
		searchData.productData();
		List<Map<String, Object>> left = docs("products", "desc", w);
		assertEquals(2, left.size());
		assertEquals(150, ((Number) docs("products", "uuid", w + "a").get(0).get("price")).intValue());
		assertTrue(docs("products", "uuid", w + "b").isEmpty());

		// nothing is left to send, and an empty delete list removes nothing
		searchData.productData();
		assertEquals(2, docs("products", "desc", w).size());
	}

	@Test
	public void doSearchAnswersAPageAndKeepsKeywordStatistics() {
		String w = "k" + System.nanoTime();
		stock(w);
		SearchConditionModel scm = scm(w);
		scm.setPageShow(2);
		JSONObject r = JSON.parseObject(search.doSearch(scm));
		// Product a is cheapest and comes first, and catUuid comes back as c1+w, the first of a's
		// categories.
		assertEquals("c1" + w, r.getString("catUuid"));
		assertEquals(3, r.getLongValue("totalCount"));
		JSONArray list = r.getJSONArray("productList");
		assertEquals(Arrays.asList(w + "a", w + "b"), Arrays.asList(list.getJSONObject(0).getString("uuid"), list.getJSONObject(1).getString("uuid")));

		// A second search with the same keyword raises the stored history count cs to 2.
		search.doSearch(scm);
		Map<String, Object> kwh = docs("keywordshistory", "kw", w).get(0);
		assertEquals(2, kwh.get("cs"));
		assertEquals(22.0, ((Number) kwh.get("score")).doubleValue(), 0.001);
		// the first two categories of the results, counted once per search
		List<Map<String, Object>> cats = docs("keywordcategoryhistory", "kwhUuid", (String) kwh.get("uuid"));
		assertEquals(2, cats.size());
		// Two searches give the category entry a count of 2.
		assertEquals(2, cats.get(0).get("cs"));

		// a search by a keyword category takes its category and counts the click
		SearchConditionModel byCat = scm(null);
		byCat.setKeywordCatUuid((String) cats.get(0).get("uuid"));
		assertEquals(cats.get(0).get("catUuid"), JSON.parseObject(search.doSearch(byCat)).getString("catUuid"));
		// Clicking through the keyword category lifts its count from 2 to 3.
		assertEquals(3, docs("keywordcategoryhistory", "uuid", (String) cats.get(0).get("uuid")).get(0).get("cs"));
	}

	@Test
	public void queryRules() {
		String w = "q" + System.nanoTime();
		stock(w);
		// must: category and keyword
		SearchConditionModel scm = scm(w);
		scm.setCatUuid("c2" + w);
		// Category c2+w holds a and c; b is only in c1+w.
		assertEquals("2 [" + w + "a, " + w + "c]", found(scm));
		scm.setKeywords2("XL");
		scm.setCatUuid("c1" + w);
		// Within c1+w only a carries the XL token; b's size token is L and does not match.
		assertEquals("1 [" + w + "a]", found(scm));
		// should: any of the chosen values of a property, each property a must
		Map<String, List<String>> props = new HashMap<String, List<String>>();
		props.put("\u989c\u8272", Arrays.asList("\u7ea2\u8272", "\u7eff\u8272"));
		scm = scm(w);
		scm.setMapProperties(props);
		// Products a and c carry one of the two chosen values of the first property.
		assertEquals("2 [" + w + "a, " + w + "c]", found(scm));
		props.put("\u5c3a\u5bf8", Arrays.asList("L"));
		// Only b has size L, but b lacks both chosen values of the first property, so requiring
		// both properties leaves nothing.
		assertEquals("0 []", found(scm));
		// ranges leave out both ends
		scm = scm(w);
		scm.setPriceStart(100);
		scm.setPriceEnd(300);
		// Prices 100 and 300 equal the bounds and are left out, so only b at 200 remains.
		assertEquals("1 [" + w + "b]", found(scm));
		// in: the exact names
		scm = scm(w);
		// "p"+w on its own matches no pname, because pnames are "p" plus the full uuid; the other
		// two names find c and b, listed dearest first.
		scm.setpName(Arrays.asList("p" + w + "c", "p" + w + "b", "p" + w));
		scm.setSortType(1);
		assertEquals("2 [" + w + "c, " + w + "b]", found(scm));
		// paging and sort by shelve time
		scm = scm(w);
		scm.setSortBy("shelveTime");
		scm.setSortType(1);
		scm.setPageStart(2);
		scm.setPageShow(2);
		// In descending shelve-time order the hits are c, b, a; page 2 of size 2 starts at the
		// third hit, which is a, while totalCount still reports 3.
		assertEquals("3 [" + w + "a]", found(scm));
	}

	@Test
	public void getRefsSuggestsKeywordsAndCategoriesByTextAndPinyin() throws Exception {
		String n = "" + System.nanoTime();
		String kw = "\u7ea2\u88d9" + n; // 红裙
		String w = "g" + n;
		// a search counts on a stored keyword that shares a word with its own: remove those of earlier runs
		SearchHelper.getClient().prepareDeleteByQuery("b2b2csearch").setTypes("keywordshistory").setQuery(QueryBuilders.matchQuery("kw", kw)).execute()
				.actionGet();
		// A single product with its own category, whose description is the keyword, so the search
		// below records that keyword together with that category.
		save(product(w, 1, "c" + w, "\u88d9\u88c5", kw));
		searchData.productData();
		SearchConditionModel scm = scm(kw);
		scm.setCatUuid("c" + w);
		search.doSearch(scm);

		// Each of three typed forms must still suggest the stored keyword and its category: a
		// prefix of the keyword that keeps six digits of n, a short latin form followed by n, and
		// the keyword's full pinyin from PinyinUtils with an extra letter appended.
		for (String typed : new String[] { "\u7ea2\u88d9" + n.substring(0, 6), "hq" + n, PinyinUtils.getStringPinYin(kw) + "x" }) {
			String body = mvc.perform(get("/search/getRefs").param("kw", typed)).andReturn().getResponse().getContentAsString();
			// The body carries refs as a JSON string, so it is parsed twice.
			JSONObject refs = JSON.parseObject(JSON.parseObject(body).getString("refs"));
			assertEquals(kw, refs.getJSONArray("kws").getJSONObject(0).getString("kw"));
			assertEquals("\u88d9\u88c5", refs.getJSONArray("cats").getJSONObject(0).getString("catName"));
		}
		String none = mvc.perform(get("/search/getRefs").param("kw", "\u0101")).andReturn().getResponse().getContentAsString();
		// With no match, kws and cats come back as empty strings rather than empty arrays.
		assertEquals("{\"kws\":\"\",\"cats\":\"\"}", JSON.parseObject(none).getString("refs"));
	}

	@Test
	public void mainsRun() {
		// Both mains print to System.out, which is captured here and put back in the finally block
		// so that later tests print normally even if a main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			T3.main(new String[0]);
			SearchImpl.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString();
		assertTrue(printed, printed.contains("dx\uff0cjxbsc\uff0cHello thhyx\u3002Android slywy\uff0cWhat's up?   kcsry\u3002"));
		assertTrue(printed, printed.contains("s==={\"catUuid\":\"egoryFront0000000121\",\"totalCount\":"));
		// A main that catches an exception and prints it still fails the test.
		assertFalse(printed, printed.contains("Exception"));
	}
}
