/*
 * Runs product search and keyword suggestion against one Elasticsearch index, "b2b2csearch", where
 * products and several history document types share the index. doSearch works out the category,
 * records keyword and keyword-category statistics, and runs the product query twice: once for the
 * total hit count and once for the sorted page. It then builds the JSON reply by string
 * concatenation. getRefs suggests keywords by prefix on the word and its pinyin forms, shortening
 * the input until something matches, then lists the top categories of the first suggestion. Every
 * read and write goes through SearchHelper.getClient() and blocks on actionGet(), and statistics
 * are updated by changing counters in memory and re-indexing the whole document under its uuid.
 */
package com.garrovia.b2b2c.search.search;

import com.garrovia.b2b2c.baseframework.utils.JsonUtils;
import com.garrovia.b2b2c.baseframework.utils.PinyinUtils;
import com.garrovia.b2b2c.search.keywordcategoryclickhistory.vo.KeywordCategoryClickHistoryModel;
import com.garrovia.b2b2c.search.keywordcategoryhistory.vo.KeywordCategoryHistoryModel;
import com.garrovia.b2b2c.search.keywordsclickhistory.vo.KeywordsClickHistoryModel;
import com.garrovia.b2b2c.search.keywordshistory.vo.KeywordsHistoryModel;
import com.garrovia.b2b2c.search.product.vo.ProductModel;
import com.garrovia.b2b2c.search.vo.SearchConditionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchRequestBuilder;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;

import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.stereotype.Service;

/**
 * 搜索引擎实现
 */
@Service
public class SearchImpl implements SearchService {
	
	/** 参考的关键词和分类数量 */
	private int refKewWordsCount = 10;
	/**
	 * Caps two things: how many keyword-category pairs maintainKeywordsCatsAfterSearch records per
	 * search, and the page size of searchCategories.
	 */
	private int refCatsCount = 2;
	
	/**
	 * 搜索
	 */
	public String doSearch(SearchConditionModel scm) {
		
		// catUuid starts as the requested category and may be replaced twice: by the category of
		// the keyword-category record, then, if still blank, by the first product's first
		// category.
		String catUuid = scm.getCatUuid();
		// When the uuid is not found, kchm is null, catUuid keeps the requested value and
		// maintainKeywordCatsHistory returns at once.
		if (scm.getKeywordCatUuid() != null && scm.getKeywordCatUuid().trim().length() > 0) {
			// 根据关键词分类UUID查出分类信息(需要catUuid)
			KeywordCategoryHistoryModel kchm = getKWCATHByUuid(scm.getKeywordCatUuid());
			if (kchm != null) {
				catUuid = kchm.getCatUuid();
			}
			// 维护关键词分类统计(分类点击次数等)
			maintainKeywordCatsHistory(kchm);
		}
		
		// Stays "" when there is no keyword; it is read only by maintainKeywordsCatsAfterSearch,
		// whose guard below also requires a keyword.
		String kwhUuid = "";
		if (scm.getKeyword() != null && scm.getKeyword().trim().length() > 0) {
			// 维护关键词统计(关键词点击次数等)
			kwhUuid = maintainKeywordsHistory(scm.getKeyword(), scm.getKeywordUuid());
		}
		
		// -----------------------执行查询------------------------------
		Object[] searchResults = searchProducts(catUuid, scm.getKeyword(),
				scm.getpName(), scm.getMapProperties(), scm.getPriceStart(),
				scm.getPriceEnd(), scm.getPageStart(), scm.getPageShow(),
				scm.getSortBy(), scm.getSortType(), scm.getKeywords2());
		// searchProducts returns [Long total hits, List of ProductModel]; this cast unboxes slot
		// 0.
		long totalCount = (long)searchResults[0];
		@SuppressWarnings("unchecked")
		List<ProductModel> productList = (List<ProductModel>)searchResults[1];
		
		// ------------------维护关键词最后结果的ERP(关键词和分类)-----------------
		// 如果搜索有结果,则进行搜索结果的ERP条件的存储
		if ((scm.getKeywordCatUuid() == null || scm.getKeywordCatUuid().trim().length() == 0)
				&& scm.getKeyword() != null && scm.getKeyword().trim().length() > 0
				&& productList != null && productList.size() > 0) {
			// 取分类和分类名称，然后维护关键词
			maintainKeywordsCatsAfterSearch(kwhUuid, productList);
		}
		
		// 如果有返回结果,并且没有传递catUuid,则取第1个分类id
		if ((catUuid == null || catUuid.trim().length() == 0) && productList != null && productList.size() > 0) {
			// The cats field holds comma-separated category uuids, so only the part before the
			// first comma is kept.
			catUuid = productList.get(0).getCats();
			// 如果是有分隔符
			int site = catUuid.indexOf(",");
			// site > 0 keeps a string that starts with a comma unchanged; for example "c1,c2"
			// gives site 2 and catUuid "c1".
			if (site > 0) {
				catUuid = catUuid.substring(0, site);
			}
		}
		
		// ----------------------拼json,返回---------------------------
		return "{\"catUuid\":\"" + catUuid + "\",\"totalCount\":" + totalCount
				+ ",\"productList\":" + JsonUtils.toJson(productList) + "}";
	}
	
	
	/**
	 * 维护关键词与关键词分类(关键词点击的商品分类)的关系(搜索结果有效的,则判定关键词和分类的有效性)
	 * 取分类和分类名称
	 * @param kwhUuid
	 * @param catUuidAndNamesList
	 */
	private void maintainKeywordsCatsAfterSearch(String kwhUuid, List<ProductModel> catUuidAndNamesList) {
		// count runs across all products and their categories together, so recording stops after
		// refCatsCount pairs in total: if the first product has cats "a,b,c", only a and b are
		// recorded and later products are never visited.
		int count = 0;
		for (ProductModel pm : catUuidAndNamesList) {
			String[] catUuids = pm.getCats().split(",");
			// catNames[i] is read at the same index as catUuids[i], so the two comma lists must
			// line up one to one.
			String[] catNames = pm.getCatNames().split(",");
			for (int i=0;i<catUuids.length;i++) {
				KeywordCategoryHistoryModel kchm = null;
				kchm = getKWCATHByKwhAndCatUuid(kwhUuid, catUuids[i]);
				// A new pair starts with the initial counters from insertKwcats; an existing pair
				// has its counters raised instead.
				if (kchm == null) {
					kchm = new KeywordCategoryHistoryModel();
					kchm.setKwhUuid(kwhUuid);
					kchm.setCatUuid(catUuids[i]);
					kchm.setName(catNames[i]);
					insertKwcats(kchm);
				}else {
					updateKeywordCatsHistory(kchm);
				}
				count++;
				if (count >= refCatsCount) {
					return;
				}
			}
		}
	}
	
	
	/**
	 * 插入关键词分类关系
	 * @param kchm
	 */
	private void insertKwcats(KeywordCategoryHistoryModel kchm) {
		
		// The same fresh uuid is both the document id and the uuid field, so lookups by "uuid" and
		// later re-indexing with setId reach this document. The counters start at 1 with score
		// 1.1; the first update recomputes the score as hs*10+cs, giving 2*10+2 = 22.
		kchm.setUuid(SearchHelper.getUuid());
		kchm.setPs(1);
		kchm.setCs(1);
		kchm.setHs(1);
		kchm.setScore((float) 1.1);
		
		String json = JsonUtils.toJson(kchm);
		IndexResponse response = SearchHelper.getClient()
				.prepareIndex("b2b2csearch", "keywordcategoryhistory")
				.setId(kchm.getUuid())
				.setSource(json).execute().actionGet();
	}

	
	/**
	 * 查询商品
	 * @param catUuid
	 * @param keyword - 模糊查询,like条件
	 * @param pName - 精确查询,in条件
	 * @param mapProperties - 属性
	 * @param priceStart - 最小值
	 * @param priceEnd - 最大值
	 * @param pageStart - 起始位置
	 * @param pageShow - 每页显示的数量
	 * @param sortBy - 排序字段
	 * @param sortType - 排序方式(1-desc,其他-asc)
	 * @param keyword2 - 二次搜索条件
	 * @return retObject = [long totalCount, List<ProductModel> productList]
	 */
	private Object[] searchProducts(String catUuid, String keyword,
			List<String> pName, Map<String, List<String>> mapProperties,
			float priceStart, float priceEnd, int pageStart, int pageShow,
			String sortBy, int sortType, String keyword2) {

		Object[] retObj = new Object[2];
		// Every filter below is added as must, so each supplied condition narrows the result; with
		// no conditions the empty bool query matches all products.
		BoolQueryBuilder query = QueryBuilders.boolQuery();
		
		if (catUuid != null && catUuid.trim().length() > 0) {
			// A phrase match finds the uuid as a token sequence inside the comma-separated cats
			// text.
			query.must(QueryBuilders.matchPhraseQuery("cats", catUuid));
		}
		
		if (keyword != null && keyword.trim().length() > 0) {
			query.must(QueryBuilders.matchQuery("desc", keyword));
		}
		
		if (keyword2 != null && keyword2.trim().length() > 0) {
			// A second must clause on desc, so a product has to match both keyword and keyword2.
			query.must(QueryBuilders.matchQuery("desc", keyword2));
		}
		
		if (pName != null && pName.size() > 0) {
			query.must(QueryBuilders.inQuery("pname", pName));
		}
		
		// A bound of 0 or less means no bound, and both bounds are exclusive: priceStart 100 and
		// priceEnd 200 keep only 100 < price < 200.
		if (priceStart > 0) {
			query.must(QueryBuilders.rangeQuery("price").gt(priceStart));
		}
		
		if (priceEnd > 0) {
			query.must(QueryBuilders.rangeQuery("price").lt(priceEnd));
		}
		
		// Values of one property are alternatives (should) and properties are combined by must:
		// {"color": ["red","black"]} requires desc to contain the phrase "color-red" or
		// "color-black".
		if (mapProperties != null) {
			for (String key : mapProperties.keySet())  {
				List<String> list = mapProperties.get(key);
				BoolQueryBuilder query2 = QueryBuilders.boolQuery();  
				for (String p : list) {
					query2.should(QueryBuilders.matchPhraseQuery(
							"desc", key + "-" + p)); // desc字段中短语匹配"key-p"
				}
				query.must(query2);
			}
		}
		
		//---------------------------总数量--------------------------------
		SearchResponse searchResponse = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("products")
				.setQuery(query)
				.execute().actionGet();
		// The first request only supplies the total hit count for the whole query; the second
		// fetches the requested page.
		long count = searchResponse.getHits().totalHits();
		
		//-------------------------当前页-----------------------------------
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("products")
				.setQuery(query)
				.setFrom(pageStart).setSize(pageShow);
		// Only SORT_TYPE_DESC (1) sorts descending; SORT_TYPE_ASC (2) and any other value,
		// including 0, sort ascending.
		if (sortType == SORT_TYPE_DESC) {
			srb.addSort(sortBy, SortOrder.DESC);
		}else {
			srb.addSort(sortBy, SortOrder.ASC);
		}
		System.out.println("query==========" + query.toString());
		SearchResponse response = srb.execute().actionGet();

		StringBuffer buffer = new StringBuffer("[");
		SearchHit[] hits = response.getHits().getHits();
		List<ProductModel> retList = new ArrayList<ProductModel>();
		for(int i=0;i<hits.length;i++){
			// Hit order follows the sorted response, so the list keeps the requested sort.
			ProductModel pm = JsonUtils.json2Model(hits[i].getSourceAsString(), ProductModel.class);
			retList.add(pm);
		}
		
		// The total comes from the unpaged query, so it can exceed the size of retList.
		retObj[0] = count;
		retObj[1] = retList;
		return retObj;
	}

	
	/**
	 * 根据关键词查询关键词统计
	 * @param kw
	 * @return
	 */
	private KeywordsHistoryModel getKWHByKeywords(String kw) {
		KeywordsHistoryModel kcm = null;
		// A match query is analyzed and only the best hit is kept, so a stored keyword that merely
		// shares terms with kw can be returned and updated in its place.
		QueryBuilder query = QueryBuilders.matchQuery("kw", kw);
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("keywordshistory")
				.setQuery(query)
				.setFrom(0).setSize(1);
		System.out.println("now kw  query===============" + query);
		SearchResponse response = srb.execute().actionGet();
		
		SearchHit[] hits = response.getHits().getHits();
		if (hits.length > 0) {
			kcm = JsonUtils.json2Model(hits[0].sourceAsString(), KeywordsHistoryModel.class);
		}
		
		return kcm;
	}

	
	/**
	 * 根据uuid查询关键词
	 * @param khUuid
	 * @return KeywordsHistoryModel
	 */
	private KeywordsHistoryModel getKWHByUuid(String khUuid) {
		KeywordsHistoryModel kcm = null;
		// Size 1 returns the best-scoring document for this uuid.
		QueryBuilder query = QueryBuilders.matchQuery("uuid", khUuid);
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("keywordshistory").setQuery(query)
				.setFrom(0).setSize(1);
		SearchResponse response = srb.execute().actionGet();
		SearchHit[] hits = response.getHits().getHits();
		if (hits.length > 0) {
			kcm = JsonUtils.json2Model(hits[0].sourceAsString(), KeywordsHistoryModel.class);
		}
		return kcm;
	}
	

	/**
	 * 判断关键词与分类关系是否存在
	 * @param kwhUuid
	 * @param catUuid
	 * @return
	 */
	private KeywordCategoryHistoryModel getKWCATHByKwhAndCatUuid(
			String kwhUuid, String catUuid) {
		KeywordCategoryHistoryModel kchm = null;
		// Term queries are not analyzed, so both stored values must equal the given uuids exactly.
		QueryBuilder query = QueryBuilders
				.boolQuery()
				.must(QueryBuilders.termQuery("kwhUuid", kwhUuid))
				.must(QueryBuilders.termQuery("catUuid", catUuid));
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("keywordcategoryhistory")
				.setQuery(query)
				.setFrom(0).setSize(1);
		SearchResponse response = srb.execute().actionGet();
		SearchHit[] hits = response.getHits().getHits();
		if (hits.length > 0) {
			kchm = JsonUtils.json2Model(hits[0].sourceAsString(), KeywordCategoryHistoryModel.class);
		}
		return kchm;
	}

	
	/**
	 * 根据uuid查询关键词分类统计
	 * @param kchUuid
	 * @return
	 */
	private KeywordCategoryHistoryModel getKWCATHByUuid(String kchUuid) {
		KeywordCategoryHistoryModel kchm = null;
		QueryBuilder query = QueryBuilders
				.matchQuery("uuid", kchUuid);
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("keywordcategoryhistory")
				.setQuery(query)
				.setFrom(0).setSize(1);
		SearchResponse response = srb.execute().actionGet();
		SearchHit[] hits = response.getHits().getHits();
		if (hits.length > 0) {
			kchm = JsonUtils.json2Model(hits[0].sourceAsString(), KeywordCategoryHistoryModel.class);
		}
		return kchm;
	}
	
	/**
	 * 维护关键词分类的历史统计,并维护点击统计
	 * @param kchm 关键词分类统计对象
	 */
	private void maintainKeywordCatsHistory(KeywordCategoryHistoryModel kchm) {

		// Null comes from getKWCATHByUuid when the uuid is not found.
		if (kchm == null) {
			return;
		}
		
		// 更新关键词分类统计
		updateKeywordCatsHistory(kchm);
		
		// 插入关键词分类点击统计
		insertKeywordCategoryClickHistory(kchm.getUuid());
	}
	
	
	/**
	 * 插入关键词分类点击统计
	 * @param keywordCatHistoryUuid 关键词分类统计UUID
	 */
	private void insertKeywordCategoryClickHistory(String keywordCatHistoryUuid) {

		// 插入关键词分类点击统计
		KeywordCategoryClickHistoryModel kcchm = new KeywordCategoryClickHistoryModel();
		// Each click becomes its own document stamped with epoch milliseconds, while the aggregate
		// counters live on the history document.
		kcchm.setUuid(SearchHelper.getUuid());
		kcchm.setKwcathUuid(keywordCatHistoryUuid);
		kcchm.setClickTime(System.currentTimeMillis()); 
		String json = JsonUtils.toJson(kcchm);
		IndexResponse response = SearchHelper.getClient()
				.prepareIndex("b2b2csearch", "keywordcategoryclickhistory")
				.setId(kcchm.getUuid()).setSource(json).execute().actionGet();
	}
	
	
	/**
	 * 更新关键词分类统计
	 * @param kchm
	 */
	private void updateKeywordCatsHistory(KeywordCategoryHistoryModel kchm) {
		// 更新关键词分类统计
		kchm.setCs(kchm.getCs() + 1);
		// cs and hs both rise by one per call and the score is recomputed as hs*10+cs, so cs=3 and
		// hs=3 become 4 and 4 with score 44, which replaces any earlier score.
		kchm.setHs(kchm.getHs() + 1);
		kchm.setScore((float)(kchm.getHs() * 10 + kchm.getCs()));
		String json = JsonUtils.toJson(kchm);
		IndexResponse response = SearchHelper.getClient()
				.prepareIndex("b2b2csearch", "keywordcategoryhistory")
				.setId(kchm.getUuid()).setSource(json)
				.execute().actionGet();
	}
	
	
	/**
	 * 维护关键词统计,并维护点击统计
	 * @param keyword 关键词
	 * @param keywordUuid 关键词UUID
	 * @return
	 */
	private String maintainKeywordsHistory(String keyword, String keywordUuid) {
		KeywordsHistoryModel khm = null;
		// If a uuid is given but not found, khm stays null and a new record is inserted from the
		// keyword text.
		if (keywordUuid != null && keywordUuid.trim().length() > 0) {
			// keywordUuid不为空时,精确查找关键词
			khm = getKWHByUuid(keywordUuid);
		}else {
			// keywordUuid为空,根据关键词模糊匹配查找关键词
			khm = getKWHByKeywords(keyword);
		}

		String keywordsUuid = "";
		if (khm != null) {
			// 更新关键词统计
			keywordsUuid = updateKeywordsHistory(khm);
		}else {
			// 插入关键词统计
			keywordsUuid = insertKeywordsHistory(keyword);
		}
		
		// 插入点击统计
		insertKeywordClickHistory(keywordsUuid);
		
		// This uuid, of the updated or the new record, becomes kwhUuid in doSearch and links the
		// click and category records to the keyword.
		return keywordsUuid;
	}

	
	/**
	 * 插入关键词点击统计
	 * @param keywordsUuid 关键词统计UUID
	 */
	private void insertKeywordClickHistory(String keywordsUuid) {

		// 插入关键词点击统计
		KeywordsClickHistoryModel kcm = new KeywordsClickHistoryModel();
		kcm.setUuid(SearchHelper.getUuid());
		kcm.setKwhUuid(keywordsUuid);
		kcm.setClickTime(System.currentTimeMillis()); 
		String json = JsonUtils.toJson(kcm);
		IndexResponse response = SearchHelper.getClient()
				.prepareIndex("b2b2csearch", "keywordsclickhistory")
				.setId(kcm.getUuid()).setSource(json).execute().actionGet();
	}
	
	
	/**
	 * 更新关键词统计
	 * @param khm
	 * @return keywordsUuid 关键词对应的UUID
	 */
	private String updateKeywordsHistory(KeywordsHistoryModel khm) {

		// 更新关键词统计
		khm.setCs(khm.getCs() + 1);
		khm.setHs(khm.getHs() + 1);
		khm.setScore((float)(khm.getHs() * 10 + khm.getCs()));
		String json = JsonUtils.toJson(khm);
		IndexResponse response = SearchHelper.getClient()
				.prepareIndex("b2b2csearch", "keywordshistory")
				.setId(khm.getUuid()).setSource(json)
				.execute().actionGet();
		return khm.getUuid();
	}
	
	
	/**
	 * 插入关键词统计
	 * @param keywords
	 * @return 关键词统计UUID
	 */
	private String insertKeywordsHistory(String keywords) {
		KeywordsHistoryModel khm = new KeywordsHistoryModel();
		khm.setUuid(SearchHelper.getUuid());
		khm.setKw(keywords);
		// Storing the full pinyin and first-letter pinyin lets searchKeywords prefix-match on them
		// as well as on the raw word.
		khm.setPy(PinyinUtils.getStringPinYin(khm.getKw()));
		khm.setFpy(PinyinUtils.getStringFirstPinYin(khm.getKw()));
		// Gives an integer from 0 to 999.
		khm.setPs((int)(1000 * Math.random()));
		khm.setCs(1);
		khm.setHs(1);
		khm.setScore((float)1.1);
		String json = JsonUtils.toJson(khm);
		IndexResponse response = SearchHelper.getClient()
				.prepareIndex("b2b2csearch", "keywordshistory")
				.setId(khm.getUuid())
				.setSource(json).execute().actionGet();
		return khm.getUuid();
	}
	

	/**
	 * 查询关键词及第一个关键词关联的分类
	 * @param keyword	关键词
	 * @return
	 */
	public String getRefs(String keyword) {
		String py = PinyinUtils.getStringPinYin(keyword);
		String firstPy = PinyinUtils.getStringFirstPinYin(keyword);
		
		String ret = "";
		String retKws = searchKeywords(keyword, py, firstPy);
		
		// 如果没有结果,则以keyword为准逐渐缩短
		if (retKws.trim().length() <= "[]".length()) {
			// One character is dropped before each retry, so "abc" with no hits is retried as
			// "ab", then "a", and the loop ends when the text is empty or a search returns hits.
			keyword = keyword.substring(0, keyword.length()-1);
			while(keyword.length() > 0 && retKws.trim().length() <= "[]".length()) {
				py = PinyinUtils.getStringPinYin(keyword);
				firstPy = PinyinUtils.getStringFirstPinYin(keyword);
				// 重新搜索
				retKws = searchKeywords(keyword, py, firstPy);
				keyword = keyword.substring(0, keyword.length()-1);
			}
		}
		
		// 如果没有结果
		if (retKws.trim().length() <= "[]".length()) {
			return "{\"kws\":\"\",\"cats\":\"\"}";
		}
		
		// 查第一个关键字词关联的分类(取第1个关键词,按照score倒序取refCatsCount个分类)
		int site1 = retKws.indexOf(":");
		int site2 = retKws.indexOf(",");
		String firstKWHUuid = retKws.substring(site1+2, site2-1);
		String retKwcats = searchCategories(firstKWHUuid);
		
		ret = "{\"kws\":" + retKws + ",\"cats\":" + retKwcats + "}";
		return ret;
	}


	/**
	 * 搜索分类
	 * @param firstKWHUuid
	 * @return
	 */
	private String searchCategories(String firstKWHUuid) {
		// Returns at most refCatsCount categories of that keyword, ordered by the stored score
		// field, highest first.
		QueryBuilder query = QueryBuilders.matchQuery("kwhUuid", firstKWHUuid);
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("keywordcategoryhistory")
				.setQuery(query)
				.setFrom(0).setSize(refCatsCount);
		srb.addSort("score", SortOrder.DESC);
		SearchResponse response = srb.execute().actionGet();
		
		// 如果搜索有结果,则返回分类名称和UUID
		StringBuffer buffer = new StringBuffer("[");
		SearchHit[] hits = response.getHits().getHits();
		for(int i=0;i<hits.length;i++){
			Map<String, Object> map = hits[i].getSource();
			// Each hit becomes {"uuid":..., "catName":...} taken from the source fields uuid and
			// name, with commas only between entries.
			buffer.append("{\"uuid\":" + JsonUtils.toJson(map.get("uuid")) + ",\"catName\":" + JsonUtils.toJson(map.get("name")) + "}");
			if (i < (hits.length -1)) {
				buffer.append(",");
			}
		}
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * 搜索关键词
	 * @param keyword
	 * @param py
	 * @param firstPy
	 * @return
	 */
	private String searchKeywords(String keyword, String py, String firstPy) {
		// 前缀查询
		QueryBuilder query = QueryBuilders.boolQuery()
			.should(QueryBuilders.prefixQuery("kw", keyword)) 
			.should(QueryBuilders.prefixQuery("py", py))
			.should(QueryBuilders.prefixQuery("fpy", firstPy));
		// The should clauses let a prefix on kw, py or fpy match, and the results are ordered by
		// the stored score field rather than by relevance, capped at refKewWordsCount.
		SearchRequestBuilder srb = SearchHelper.getClient()
				.prepareSearch("b2b2csearch")
				.setSearchType(SearchType.DFS_QUERY_THEN_FETCH)
				.setTypes("keywordshistory")
				.setQuery(query)
				.setFrom(0).setSize(refKewWordsCount);
		srb.addSort("score", SortOrder.DESC);
		SearchResponse response = srb.execute().actionGet();
		
		// 如果搜索有结果,则返回关键词和UUID
		StringBuffer buffer = new StringBuffer("[");
		SearchHit[] hits = response.getHits().getHits();
		for(int i=0;i<hits.length;i++){
			Map<String, Object> map = hits[i].getSource();
			// Entries carry uuid first, which is the layout getRefs parses.
			buffer.append("{\"uuid\":" + JsonUtils.toJson(map.get("uuid")) + ",\"kw\":" + JsonUtils.toJson(map.get("kw")) + "}");
			if (i < (hits.length -1)) {
				buffer.append(",");
			}
		}
		buffer.append("]");
		return buffer.toString();
	}

	
	/**
	 * 测试搜索
	 * @param args
	 */
	public static void main(String[] args) {
		// 初始化测试
		SearchImpl t = new SearchImpl();
		
		KeywordsHistoryModel khm = new KeywordsHistoryModel();
		khm.setUuid("b0614864f5d84f6fb5d1df16d4aa1412");
		khm.setKw("iphone");
		khm.setPy(PinyinUtils.getStringPinYin(khm.getKw()));
		khm.setFpy(PinyinUtils.getStringFirstPinYin(khm.getKw()));
		khm.setPs((int)(1000 * Math.random()));
		khm.setCs(1);
		khm.setHs(1);
		khm.setScore((float)1.1);
		
		// One property with two values exercises the alternatives-within-property filter in
		// searchProducts.
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		List<String> colorsList = new ArrayList<String>();
		colorsList.add("\u7efe\u3223\u58ca");
		colorsList.add("\u699b\u52ee\u58ca");
		map.put("\u68f0\u6ec6\u58ca", colorsList);
		// Asks for one product from offset 0 in the given category, sorted by shelveTime
		// descending because sortType is 1.
		SearchConditionModel scm = new SearchConditionModel();
		scm.setCatUuid("egoryFront0000000121");
		scm.setKeyword("\u7efe\u3223\u58ca\u942a\u71ba\u6dee");
		scm.setMapProperties(map);
		scm.setPageShow(1);
		scm.setPageStart(0);
		scm.setSortBy("shelveTime");
		scm.setSortType(1);
		
		// Runs against whatever cluster SearchHelper.getClient() connects to, and writes
		// statistics there as well.
		String s = t.doSearch(scm);
		System.out.println("s===" + s);
	}
}
