/*
 * Builds a refund record from the caller's values, stamps its bookkeeping fields and saves it
 * through the inherited create. The DAO reaches the base class through an injected setter. Uuids
 * come from UuidService, keyed by the entity name.
 */
package com.garrovia.b2b2c.finance.orderreturnmoneymain.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.dao.OrderReturnMoneyMainDAO;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.service.OrderReturnMoneyMainService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.vo.OrderReturnMoneyMainModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderReturnMoneyMainServiceImpl extends BaseServiceImpl<OrderReturnMoneyMainModel, OrderReturnMoneyMainModel> implements OrderReturnMoneyMainService {

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(OrderReturnMoneyMainDAO dao) {
		super.setDao(dao);
	}

	@Override
	public void createOrderReturnMoneyMainModel(String orderMainUuid, String afterSaleUuid, String personId, String personType,
			double backMoney, String reason, String state, String returnType, String description) {
		OrderReturnMoneyMainModel m = new OrderReturnMoneyMainModel();
		m.setOrderMainUuid(orderMainUuid);
		m.setAfterSaleUuid(afterSaleUuid);
		m.setPersonId(personId);
		m.setPersonType(personType);
		m.setBackMoney(backMoney);
		m.setReason(reason);
		m.setState(state);
		m.setReturnType(returnType);
		m.setDescription(description);
		// A fresh uuid is generated on every call, so callers cannot supply their own.
		m.setUuid(us.getNextUuid("OrderReturnMoneyMain", 10));
		m.setDelFlag("1");
		// The operator is the personId argument, not the logged-in user that the other finance
		// services here record.
		m.setOper(personId);
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// backMoney is stored exactly as given; no range or sign check is made before saving.
		super.create(m);
	}
}
