/*
 * Serializable value object for one searched keyword with its pinyin spellings, counters and sort
 * score; it only stores values and computes none of them.
 */
package com.garrovia.b2b2c.search.keywordshistory.vo;

import java.io.Serializable;

/**
 * 关键词统计: Elasticsearch index b2b2csearch, type keywordshistory.
 */
public class KeywordsHistoryModel implements Serializable {

	private String uuid;
	private String kw;//关键词
	private String py;//关键词全拼
	private String fpy;//关键词拼音首字母
	private int ps;
	private int cs;//点击次数
	private int hs;//命中次数
	/**
	 * Set by the caller and not kept in step with hs and cs; for example hs=2 and cs=7 give
	 * 2*10+7=27.
	 */
	private float score;//排序分值: hs*10+cs

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getKw() {
		return kw;
	}

	public void setKw(String kw) {
		this.kw = kw;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public String getFpy() {
		return fpy;
	}

	public void setFpy(String fpy) {
		this.fpy = fpy;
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
