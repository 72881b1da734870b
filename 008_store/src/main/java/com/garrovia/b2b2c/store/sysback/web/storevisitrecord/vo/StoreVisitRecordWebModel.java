/*
 * Form object for the visit record pages: it carries the search filters, the apply or store uuid
 * and the add-form type between controller and view, plus recordMap, the visit records grouped per
 * company or resident application.
 */
package com.garrovia.b2b2c.store.sysback.web.storevisitrecord.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家拜访记录前端表单对象
 */
public class StoreVisitRecordWebModel extends BaseWebModel {
	
	/**
	 * STORE and APPLY are the only keys used in each recordMap key, telling the view whether a
	 * group belongs to company info or a resident application.
	 */
	public static final String STORE = "0";// 公司
	public static final String APPLY = "1";// 驻场
	/**
	 * Public as well as exposed by getter and setter; the controller sets it with a store uuid
	 * too.
	 */
	public String applyUuid = "";// 驻场或者公司入驻申请表uuid
	private String type = "";// 类型
	private String visitTime = "";// 拜访时间
	private String visitTime2 = "";// 拜访时间
	private String visitMan = "";// 拜访人
	/**
	 * Starts empty so the view sees an empty map, not null, when no grouping ran.
	 */
	Map<Map<String, Object>, List<StoreVisitRecordModel>> recordMap = new HashMap<>();

	public String getVisitMan() {
		return visitMan;
	}

	public void setVisitMan(String visitMan) {
		this.visitMan = visitMan;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<Map<String, Object>, List<StoreVisitRecordModel>> getRecordMap() {
		return recordMap;
	}

	public void setRecordMap(Map<Map<String, Object>, List<StoreVisitRecordModel>> recordMap) {
		this.recordMap = recordMap;
	}

	public String getVisitTime() {
		return visitTime;
	}

	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}

	public String getVisitTime2() {
		return visitTime2;
	}

	public void setVisitTime2(String visitTime2) {
		this.visitTime2 = visitTime2;
	}

	public String getApplyUuid() {
		return applyUuid;
	}

	public void setApplyUuid(String applyUuid) {
		this.applyUuid = applyUuid;
	}
}
