/*
 * JPA entity for content: each item has a title and the category uuid that ContentServiceImpl
 * filters on.
 */
package com.garrovia.b2b2c.cms.content.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 内容（如商家中心公告），按栏目归类
 */
@Entity
@Table(name = "content")
public class ContentModel extends BaseModel {
	/** 栏目 */
	private String categoryUuid;
	private String title;

	public String getCategoryUuid() {
		return categoryUuid;
	}

	public void setCategoryUuid(String categoryUuid) {
		this.categoryUuid = categoryUuid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
