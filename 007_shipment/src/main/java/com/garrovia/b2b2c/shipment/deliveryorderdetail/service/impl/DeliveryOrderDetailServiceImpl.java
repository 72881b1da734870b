/*
 * Transactional service over delivery order detail rows with soft deletion. Create and update mark
 * a row live with delFlag 1, delete marks it with 2 and saves it through update, and all three
 * stamp the current store login user and the time. saveDeliveryOrderDetailData turns one order
 * line into a detail row of a delivery order. The list lookup filters by the delivery order uuid.
 */
package com.garrovia.b2b2c.shipment.deliveryorderdetail.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.dao.DeliveryOrderDetailDAO;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.service.DeliveryOrderDetailService;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 送货单明细表 <-->Service==>DeliveryOrderDetailServiceImpl
 * 
 */
@Service
@Transactional
public class DeliveryOrderDetailServiceImpl extends BaseServiceImpl<DeliveryOrderDetailModel, DeliveryOrderDetailQueryModel>
        implements DeliveryOrderDetailService {

    private DeliveryOrderDetailDAO myDao = null;

    @Autowired
    private UuidService us;

    @Autowired
    public void setMyDao(DeliveryOrderDetailDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(DeliveryOrderDetailModel m) {
        // The uuid comes from UuidService under the DeliveryOrderDetail key with length 10,
        // replacing any uuid the caller set.
        m.setUuid(us.getNextUuid("DeliveryOrderDetail", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void update(DeliveryOrderDetailModel m) {
        // Update forces delFlag back to 1, so updating a soft-deleted row revives it.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void delete(DeliveryOrderDetailModel m) {
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // Delete never removes the row. It saves it with flag 2 through the base update, because
        // calling this class's update would reset the flag to 1.
        super.update(m);
    }

    /**
     * 创建送货单明细表 数据公共操作：单价取订单行的成交价，数量取购买数量
     */
    @Override
    public void saveDeliveryOrderDetailData(String deliveryOrderUuid, OrderDetailModel orderDetailModel) {
        DeliveryOrderDetailModel m = new DeliveryOrderDetailModel();
        m.setSendUuid(deliveryOrderUuid);
        m.setOrderMainUuid(orderDetailModel.getOrderUuid());
        m.setProductUuid(orderDetailModel.getProductUuid());
        m.setProductName(orderDetailModel.getProductName());
        // The unit price is the order line's final traded price, not a list price.
        m.setProductPrice(orderDetailModel.getFinalPrice());
        m.setCount(orderDetailModel.getBuyNum());
        create(m);
    }

    @Override
    public List<DeliveryOrderDetailModel> getDeliveryOrderDetailModelsByDeliveryOrdeUuid(String deliveryOrderUuid) {
        // The lookup matches the delivery order uuid against sendUuid, the same field
        // saveDeliveryOrderDetailData fills.
        return myDao.getDeliveryOrderDetailsBySendUuid(deliveryOrderUuid);
    }
}
