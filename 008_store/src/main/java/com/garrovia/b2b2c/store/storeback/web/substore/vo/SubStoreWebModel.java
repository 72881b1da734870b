/*
 * Web model for the sub-store page that carries a list of DataTablesPageParam entries. The list
 * starts empty rather than null, so reads get a usable list unless the setter is given null.
 */
package com.garrovia.b2b2c.store.storeback.web.substore.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

import java.util.ArrayList;
import java.util.List;

public class SubStoreWebModel extends BaseWebModel{
	private List<DataTablesPageParam> storeTyleList = new ArrayList<DataTablesPageParam>();
	
	public List<DataTablesPageParam> getStoreTyleList() {
		return storeTyleList;
	}

	public void setStoreTyleList(List<DataTablesPageParam> storeTyleList) {
		this.storeTyleList = storeTyleList;
	}
}
