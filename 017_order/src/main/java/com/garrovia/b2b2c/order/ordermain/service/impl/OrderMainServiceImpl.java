/*
 * Transactional order service whose operations are all inherited; it only wires the order DAO into
 * the base class.
 */
package com.garrovia.b2b2c.order.ordermain.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.order.ordermain.dao.OrderMainDAO;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderMainServiceImpl extends BaseServiceImpl<OrderMainModel, OrderMainQueryModel> implements OrderMainService {

	/**
	 * No typed DAO field is kept here; the DAO lives only in the base class.
	 */
	@Autowired
	public void setMyDao(OrderMainDAO dao) {
		super.setDao(dao);
	}
}
