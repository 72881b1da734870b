/*
 * Transactional service returning the logistics companies not marked deleted. It reuses the query
 * setup from AreasInteractiveServiceImpl.live instead of building its own conditions.
 */
package com.garrovia.b2b2c.basicdata.logisticscompany.service.impl;

import com.garrovia.b2b2c.basicdata.interactive.service.impl.AreasInteractiveServiceImpl;
import com.garrovia.b2b2c.basicdata.logisticscompany.dao.LogisticsCompanyDAO;
import com.garrovia.b2b2c.basicdata.logisticscompany.service.LogisticsCompanyInteractive;
import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LogisticsCompanyInteractiveImpl implements LogisticsCompanyInteractive {

	@Autowired
	private LogisticsCompanyDAO dao;

	@Override
	public List<LogisticsCompanyModel> getLogisticsCompanyList() {
		// A fresh query model is built on each call, because live changes the model it is given.
		return dao.getByCondition(AreasInteractiveServiceImpl.live(new LogisticsCompanyModel()));
	}
}
