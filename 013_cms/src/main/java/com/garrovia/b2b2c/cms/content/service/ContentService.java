/*
 * Read contract for content items listed by category.
 */
package com.garrovia.b2b2c.cms.content.service;

import com.garrovia.b2b2c.cms.content.vo.ContentModel;

import java.util.List;

public interface ContentService {

	/**
	 * 栏目下的有效内容，新的在前
	 */
	List<ContentModel> getContentsByCategoryUuid(String categoryUuid);
}
