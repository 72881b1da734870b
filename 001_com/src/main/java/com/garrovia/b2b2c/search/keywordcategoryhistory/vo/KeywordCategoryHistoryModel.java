/*
 * Serializable value object for the statistics of one product category found under one searched
 * keyword. It points to a keyword record and a category, and carries counters and a sort score. It
 * only stores values; nothing in it counts, scores or checks them.
 */
package com.garrovia.b2b2c.search.keywordcategoryhistory.vo;

import java.io.Serializable;

/**
 * 关键词分类统计(关键词搜到的商品分类): Elasticsearch index b2b2csearch, type keywordcategoryhistory.
 */
public class KeywordCategoryHistoryModel implements Serializable {

	private String uuid;
	private String kwhUuid;//keywordshistory的uuid
	private String catUuid;//分类uuid
	private String name;//分类名称
	private int ps;
	private int cs;//点击次数
	private int hs;//命中次数
	/**
	 * Stored here and never computed, so whoever changes hs or cs must set it again; for example
	 * hs=3 and cs=5 give 3*10+5=35, so one hit weighs more than nine clicks.
	 */
	private float score;//排序分值: hs*10+cs

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getKwhUuid() {
		return kwhUuid;
	}

	public void setKwhUuid(String kwhUuid) {
		this.kwhUuid = kwhUuid;
	}

	public String getCatUuid() {
		return catUuid;
	}

	public void setCatUuid(String catUuid) {
		this.catUuid = catUuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPs() {
		return ps;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}

	public int getCs() {
		return cs;
	}

	public void setCs(int cs) {
		this.cs = cs;
	}

	public int getHs() {
		return hs;
	}

	public void setHs(int hs) {
		this.hs = hs;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

}
