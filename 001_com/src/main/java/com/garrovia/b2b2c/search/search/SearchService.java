package com.garrovia.b2b2c.search.search;

import com.garrovia.b2b2c.search.vo.SearchConditionModel;

/**
 * 搜索引擎服务接口
 */
public interface SearchService {
	
	String SORT_DEFAULT = "score";
	String SORT_MOUNT = "mount";
	String SORT_COMMENTS = "comments";
	String SORT_SHELVETIME = "shelveTime";
	String SORT_PRICE = "price";
	
	/**
	 * Only SORT_TYPE_DESC is checked. Any other sortType, not just SORT_TYPE_ASC, sorts ascending.
	 */
	int SORT_TYPE_DESC = 1;
	int SORT_TYPE_ASC = 2;
	
	/**
	 * 搜索商品
	 * @param scm 搜索条件
	 * @return
	 */
	public String doSearch(final SearchConditionModel scm);
	
	
	/**
	 * 查询关键词与分类
	 * 		关键词只取10个，分类只取2个
	 * 		先根据keyword搜索关键词,
	 * 		再根据第一个关键词ID查询关联的分类(根据score倒序)
	 * @param keyword
	 * @return
	 */
	public String getRefs(String keyword);
}
