/*
 * Transactional service for order lines. Base CRUD runs through the DAO handed to the superclass,
 * and the typed DAO field serves the by-order lookup. A state update loads the line, stamps it and
 * writes it back in one transaction.
 */
package com.garrovia.b2b2c.order.orderdetail.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.order.orderdetail.dao.OrderDetailDAO;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailModel, OrderDetailModel> implements OrderDetailService {

	/**
	 * Same DAO instance the base class is given, kept typed so getByOrderUuid can be called.
	 */
	private OrderDetailDAO myDao = null;

	@Autowired
	public void setMyDao(OrderDetailDAO dao) {
		this.myDao = dao;
		// Registers the same DAO with the base class for its inherited CRUD calls.
		super.setDao(dao);
	}

	/** 明细不存在（含 uuid 为空）时返回 null */
	@Override
	public OrderDetailModel getByUuid(String uuid) {
		// An empty or null uuid returns null without running a query.
		return StringUtil.isEmpty(uuid) ? null : super.getByUuid(uuid);
	}

	@Override
	public void updateOrderDetailState(String orderDetailUuid, String state) {
		// Goes through the override above, so an empty uuid or a missing line makes the whole
		// update a no-op.
		OrderDetailModel m = getByUuid(orderDetailUuid);
		if (m != null) {
			m.setState(state);
			// opeTime is refreshed on each state change, so it records the moment of the latest
			// one.
			m.setOpeTime(DateFormatHelper.getNowTimeStr());
			super.update(m);
		}
	}

	@Override
	public List<OrderDetailModel> getOrderDetailModelByOrderId(String orderUuid) {
		return myDao.getByOrderUuid(orderUuid);
	}
}
