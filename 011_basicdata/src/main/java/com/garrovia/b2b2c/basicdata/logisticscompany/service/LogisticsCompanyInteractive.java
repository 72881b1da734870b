/*
 * Read-only contract through which other modules get the list of logistics companies.
 */
package com.garrovia.b2b2c.basicdata.logisticscompany.service;

import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;

import java.util.List;

public interface LogisticsCompanyInteractive {

	/** 全部有效的物流公司 */
	public List<LogisticsCompanyModel> getLogisticsCompanyList();
}
