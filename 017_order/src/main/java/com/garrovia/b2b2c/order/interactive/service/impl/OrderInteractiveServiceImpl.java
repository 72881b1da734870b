/*
 * Implements the order module's outward interface on top of the order DAO and the detail and
 * address services. Every query model passes through live(), which adds the delFlag '1' equality.
 * Store counts first go through storeQuery() to add the store filter. Listed orders are copied
 * field by field into OrderInteractiveModel, while single lookups return the module's own models.
 */
package com.garrovia.b2b2c.order.interactive.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.order.interactive.service.OrderInteractiveService;
import com.garrovia.b2b2c.order.interactive.vo.OrderInteractiveModel;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.dao.OrderMainDAO;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainQueryModel;
import com.garrovia.b2b2c.order.ordermainaddress.service.OrderMainAddressService;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderInteractiveServiceImpl implements OrderInteractiveService {

	@Autowired
	private OrderMainDAO orderMainDao;

	@Autowired
	private OrderDetailService orderDetailService;

	@Autowired
	private OrderMainAddressService orderMainAddressService;

	@Override
	public List<OrderInteractiveModel> getOrderListByCondition(OrderMainQueryModel qm, int start, int pageShow) {
		List<OrderInteractiveModel> list = new ArrayList<OrderInteractiveModel>();
		// live() changes the caller's qm in place, so the model still carries the delFlag
		// condition after the call.
		for (OrderMainModel m : orderMainDao.getByCondition(live(qm), start, pageShow)) {
			OrderInteractiveModel im = new OrderInteractiveModel();
			// Spring copies the properties whose names and types line up; anything else stays at
			// its default on the new model.
			BeanUtils.copyProperties(m, im);
			list.add(im);
		}
		return list;
	}

	@Override
	public int getOrderCount(OrderMainQueryModel qm) {
		return orderMainDao.getCount(live(qm));
	}

	@Override
	public OrderMainModel getByUuid(String orderUuid) {
		// An empty uuid returns null without a database call.
		return StringUtil.isEmpty(orderUuid) ? null : orderMainDao.getByUuid(orderUuid);
	}

	@Override
	public OrderMainAddressModel getOrderMainAddressModelByUuid(String orderUuid) {
		return orderMainAddressService.getOrderMainAddressModelByUuid(orderUuid);
	}

	@Override
	public List<OrderDetailModel> getOrderDetailListByOrderUuid(String orderUuid) {
		return orderDetailService.getOrderDetailModelByOrderId(orderUuid);
	}

	@Override
	public OrderDetailModel getOrderDetailModelByDetailUuid(String detailUuid) {
		return orderDetailService.getByUuid(detailUuid);
	}

	@Override
	public void updateOrderState(String orderUuid, String state, String operUuid, String note) {
		// This goes through getByUuid, so an empty uuid also makes the update a no-op.
		OrderMainModel m = getByUuid(orderUuid);
		if (m != null) {
			m.setState(state);
			m.setOper(operUuid);
			m.setOpeTime(DateFormatHelper.getNowTimeStr());
			orderMainDao.update(m);
		}
	}

	@Override
	public int getStoreIndexNewOrderNum(String storeUuid) {
		if (StringUtil.isEmpty(storeUuid)) {
			return 0;
		}
		OrderMainQueryModel qm = storeQuery(storeUuid);
		// The lower bound is the start of the current day: today's yyyy-MM-dd string followed by "
		// 00:00:00", so orders placed since midnight are counted.
		qm.setOrderTime(DateFormatHelper.getNowTimeStr("yyyy-MM-dd") + " 00:00:00");
		qm.getMapCondition().put("orderTime", ConditionOpTypeEnum.GE.getCode());
		return orderMainDao.getCount(qm);
	}

	@Override
	public double getStorePaySuccessAmount(String storeUuid, int days) {
		// getDateAfter receives -days, so days = 7 sets the start point seven days before now, and
		// days = 0 sets it to now.
		String since = DateFormatHelper.getTimeStr(DateFormatHelper.getDateAfter(new Date(), -days));
		// Unlike the two count methods, this passes storeUuid to the DAO without an empty check.
		return orderMainDao.getStorePayAmountSince(storeUuid, since);
	}

	@Override
	public int getStoreOrderNumByState(String storeUuid, String state) {
		if (StringUtil.isEmpty(storeUuid)) {
			return 0;
		}
		OrderMainQueryModel qm = storeQuery(storeUuid);
		qm.setState(state);
		// Adds a state equality on top of the store and delFlag filters.
		qm.getMapCondition().put("state", ConditionOpTypeEnum.EQ.getCode());
		return orderMainDao.getCount(qm);
	}

	/** 该商家有效订单的查询条件（商家为空时条件会被忽略，调用前须排除） */
	private OrderMainQueryModel storeQuery(String storeUuid) {
		// A fresh model is built on each call, so these store filters never end up in a caller's
		// query model.
		OrderMainQueryModel qm = new OrderMainQueryModel();
		qm.setStoreUuid(storeUuid);
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		return live(qm);
	}

	/** 只查有效（未删除）的订单 */
	private OrderMainQueryModel live(OrderMainQueryModel qm) {
		// Sets the value and registers its EQ operator, since mapCondition pairs each filtered
		// field with its operator.
		qm.setDelFlag("1");
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		return qm;
	}
}
