/*
 * Exposes delivery order lookups to other modules by delegating straight to the delivery order
 * DAO. The CRUD methods inherited from BaseServiceImpl use the same DAO once Spring has called
 * setMyDao.
 */
package com.garrovia.b2b2c.shipment.deliveryorder.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.shipment.deliveryorder.dao.DeliveryOrderDAO;
import com.garrovia.b2b2c.shipment.deliveryorder.service.DeliveryOrderInteractive;
import com.garrovia.b2b2c.shipment.deliveryorder.service.DeliveryOrderService;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * DeliveryOrder 业务接口层实现代码
 *
 */

@Service
@Transactional
public class DeliveryOrderInteractiveImpl extends BaseServiceImpl<DeliveryOrderModel, DeliveryOrderQueryModel> implements
		DeliveryOrderInteractive {
    private DeliveryOrderDAO deliveryOrderDAO = null;

    @Autowired
    private DeliveryOrderService deliveryOrderService;

	/**
	 * Injection hook: it keeps the DAO for the lookup method and hands it to the base class, whose
	 * CRUD methods need it. Until Spring calls this, the field stays null.
	 */
	@Autowired
	public void setMyDao(DeliveryOrderDAO dao) {
		this.deliveryOrderDAO = dao;
		super.setDao(dao);
	}

	//************************************* 用于其它模块调用的API ***********************************/

	public List<DeliveryOrderModel> getDeliveryOrderModelByOrderUuid(String orderUuid){
		// The DAO's order-id query matches the given value against the orderUuid property.
		return deliveryOrderDAO.getDeliveryOrderModelByOrderId(orderUuid);
	}
}
