/*
 * Holds the paging state of one list page; the setters clamp their input, and the total page count
 * and first row index are derived on read.
 */
package com.garrovia.b2b2c.baseframework.basecrud.web.vo;

import java.util.List;

/**
 * 分页列表页面的模型：当前页、每页条数、总条数、当前页数据
 */
public class BaseWebModel {
	private int nowPage = 1;
	private int pageShow = 10;
	private int totalNum = 0;
	private List rows;

	public int getNowPage() {
		return nowPage;
	}

	public void setNowPage(int nowPage) {
		this.nowPage = nowPage < 1 ? 1 : nowPage;
	}

	public int getPageShow() {
		return pageShow;
	}

	public void setPageShow(int pageShow) {
		this.pageShow = pageShow < 1 ? 10 : pageShow;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getTotalPage() {
		// Rounds up: 21 rows at 10 per page give (21+9)/10 = 3 pages, and 0 rows give 0; the
		// setter keeps pageShow at 1 or more, so this never divides by zero.
		return (totalNum + pageShow - 1) / pageShow;
	}

	/** 当前页第一条记录的下标 */
	public int getFromNum() {
		return (nowPage - 1) * pageShow;
	}

	public List getRows() {
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}
}
