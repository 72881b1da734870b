/*
 * Transactional address service. Base CRUD goes through the DAO given to the superclass, and the
 * by-order lookup is passed straight to the typed DAO.
 */
package com.garrovia.b2b2c.order.ordermainaddress.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.order.ordermainaddress.dao.OrderMainAddressDAO;
import com.garrovia.b2b2c.order.ordermainaddress.service.OrderMainAddressService;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderMainAddressServiceImpl extends BaseServiceImpl<OrderMainAddressModel, OrderMainAddressModel> implements OrderMainAddressService {

	/**
	 * Same instance as the base class's DAO, kept typed so getByOrderUuid can be called.
	 */
	private OrderMainAddressDAO myDao = null;

	@Autowired
	public void setMyDao(OrderMainAddressDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public OrderMainAddressModel getOrderMainAddressModelByUuid(String orderUuid) {
		// Returns null when the order has no live address, so callers must check before use.
		return myDao.getByOrderUuid(orderUuid);
	}
}
